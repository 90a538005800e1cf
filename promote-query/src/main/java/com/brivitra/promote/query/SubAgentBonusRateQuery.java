/*
 * Reads a single sub-agent bonus rate through one mapper query. The managerId argument either
 * restricts the lookup to one manager or, when null, leaves it unrestricted.
 */
package com.brivitra.promote.query;

import com.brivitra.promote.query.dal.mapper.SubAgentBonusRateDalMapper;

import java.math.BigDecimal;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 子代理奖金率
 */
@Component
public class SubAgentBonusRateQuery {

    private final SubAgentBonusRateDalMapper subAgentBonusRateDalMapper;

    @Autowired
    public SubAgentBonusRateQuery(SubAgentBonusRateDalMapper subAgentBonusRateDalMapper) {
        this.subAgentBonusRateDalMapper = subAgentBonusRateDalMapper;
    }


    /**
     * 九大负责人查看子代理奖金率
     * @param subAgentId
     * @return
     */
    public BigDecimal queryBySubAgentIdForAll(Long subAgentId) {
        // Passing null as managerId means the lookup is not limited to any manager. The rate is
        // returned exactly as the mapper gives it.
        return subAgentBonusRateDalMapper.queryByManagerIdAndSubAgentId(null, subAgentId);
    }

    /**
     * 业务员查看负责子代理奖金率
     * @param managerId
     * @param subAgentId
     * @return
     */
    public BigDecimal queryBySubAgentIdForSelf(Long managerId, Long subAgentId){
        // Both ids reach the same mapper query, and here the managerId narrows the lookup to that
        // manager's sub-agents.
        return subAgentBonusRateDalMapper.queryByManagerIdAndSubAgentId(managerId, subAgentId);
    }
}
