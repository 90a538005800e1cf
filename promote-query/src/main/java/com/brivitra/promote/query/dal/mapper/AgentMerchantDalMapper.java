/*
 * Declares a count and a list of the merchants under an agent.
 */
package com.brivitra.promote.query.dal.mapper;

import com.brivitra.promote.query.condition.AgentMerchantCondition;
import com.brivitra.promote.query.dto.AgentMerchantDTO;

import java.util.List;

/**
 * The count receives only an agent id, so any other AgentMerchantCondition fields used by the list
 * never reach it.
 */
public interface AgentMerchantDalMapper {

    /**
     * <p>查询推广商下商户总数</p>
     */
    int countMerchantByAgentId(Long agentId);

    /**
     * <p>查询推广商下商户列表</p>
     */
    List<AgentMerchantDTO> selectMerchantByAgentId(AgentMerchantCondition condition);
}
