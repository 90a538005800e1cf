/*
 * Looks up a BigDecimal bonus rate for an agent, either across all managers or scoped to one
 * manager. Both paths call the same mapper query and differ only in whether managerId is passed as
 * null.
 */
package com.brivitra.promote.query;

import com.brivitra.promote.query.dal.mapper.AgentBonusRateDalMapper;

import java.math.BigDecimal;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.Assert;

@Component
public class AgentBonusRateQuery {

    private final AgentBonusRateDalMapper agentBonusRateDalMapper;

    @Autowired
    public AgentBonusRateQuery(AgentBonusRateDalMapper agentBonusRateDalMapper) {
        this.agentBonusRateDalMapper = agentBonusRateDalMapper;
    }

    public BigDecimal queryByAgentIdForAll(Long agentId) {
        // Assert.notNull throws IllegalArgumentException with the given message when agentId is
        // null, before any mapper call.
        Assert.notNull(agentId, "运营商id不能为空");
        return agentBonusRateDalMapper.queryByManagerIdAndAgentId(null, agentId);
    }

    public BigDecimal queryByAgentIdForSelf(Long managerId, Long agentId) {
        Assert.notNull(managerId, "所属业务员id不能为空");
        Assert.notNull(agentId, "运营商id不能为空");
        return agentBonusRateDalMapper.queryByManagerIdAndAgentId(managerId, agentId);
    }
}
