/*
 * Lists the merchants under an agent as a paged result. The ForAll variant counts by agentId and,
 * only for a positive count, sets the total and loads rows using the full condition. The ForSelf
 * variant adds two gates first: managerId must be present and positive, and agentDalMapper must
 * return an agent detail for that manager and agent pair. Failing either gate throws
 * AgentAuthorityException.
 */
package com.brivitra.promote.query;

import com.brivitra.commons.page.PagingResult;
import com.brivitra.domain.agent.exception.AgentAuthorityException;
import com.brivitra.promote.query.condition.AgentMerchantCondition;
import com.brivitra.promote.query.dal.mapper.AgentDalMapper;
import com.brivitra.promote.query.dal.mapper.AgentMerchantDalMapper;
import com.brivitra.promote.query.dto.AgentDetailDTO;
import com.brivitra.promote.query.dto.AgentMerchantDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AgentMerchantQuery {

    private final AgentMerchantDalMapper agentMerchantDalMapper;
    private final AgentDalMapper agentDalMapper;

    @Autowired
    public AgentMerchantQuery(AgentMerchantDalMapper agentMerchantDalMapper, AgentDalMapper agentDalMapper) {
        this.agentMerchantDalMapper = agentMerchantDalMapper;
        this.agentDalMapper = agentDalMapper;
    }

    public PagingResult<AgentMerchantDTO> selectMerchantByAgentIdForAll(AgentMerchantCondition condition) {
        PagingResult<AgentMerchantDTO> pagingResult = new PagingResult<>();
        // Only agentId is passed to the count, while the other fields of the condition go only to
        // selectMerchantByAgentId.
        int totalCount = agentMerchantDalMapper.countMerchantByAgentId(condition.getAgentId());
        if (totalCount > 0) {
            pagingResult.setTotal(totalCount);
            List<AgentMerchantDTO> merchantList = agentMerchantDalMapper.selectMerchantByAgentId(condition);
            pagingResult.setItems(merchantList);
        }
        return pagingResult;
    }

    public PagingResult<AgentMerchantDTO> selectMerchantByAgentIdForSelf(AgentMerchantCondition condition) {
        // A null, zero or negative managerId, for example -1, fails here before any mapper call.
        if (condition.getManagerId() == null || condition.getManagerId() <= 0) {
            throw new AgentAuthorityException();
        }
        AgentDetailDTO agentDetail = agentDalMapper.getAgentDetailByAgentId(condition.getManagerId(), condition.getAgentId());
        // The gate only checks that a row exists for this manager and agent pair; its contents are
        // not used afterwards.
        if (agentDetail == null) {
            throw new AgentAuthorityException();
        }
        PagingResult<AgentMerchantDTO> pagingResult = new PagingResult<>();
        int totalCount = agentMerchantDalMapper.countMerchantByAgentId(condition.getAgentId());
        if (totalCount > 0) {
            pagingResult.setTotal(totalCount);
            List<AgentMerchantDTO> merchantList = agentMerchantDalMapper.selectMerchantByAgentId(condition);
            pagingResult.setItems(merchantList);
        }
        return pagingResult;
    }
}
