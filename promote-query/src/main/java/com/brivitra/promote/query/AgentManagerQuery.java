/*
 * Lists the managers linked to an agent as a paged result. The ForAll variant counts and lists
 * with no authority check. The ForSelf variant first rejects a missing or non-positive managerId,
 * then requires agentDalMapper to find an agent detail for that manager and agent pair before
 * running the same count-then-list steps. For a zero count, both return a new PagingResult without
 * total or items.
 */
package com.brivitra.promote.query;

import com.brivitra.commons.page.PagingResult;
import com.brivitra.domain.agent.exception.AgentAuthorityException;
import com.brivitra.promote.query.condition.AgentManagerCondition;
import com.brivitra.promote.query.dal.mapper.AgentDalMapper;
import com.brivitra.promote.query.dal.mapper.ManagerDalMapper;
import com.brivitra.promote.query.dto.AgentDetailDTO;
import com.brivitra.promote.query.dto.AgentManagerDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AgentManagerQuery {

    private final ManagerDalMapper managerDalMapper;
    private final AgentDalMapper agentDalMapper;

    @Autowired
    public AgentManagerQuery(ManagerDalMapper managerDalMapper, AgentDalMapper agentDalMapper) {
        this.managerDalMapper = managerDalMapper;
        this.agentDalMapper = agentDalMapper;
    }

    public PagingResult<AgentManagerDTO> getAgentManagerByAgentIdForAll(AgentManagerCondition condition) {
        PagingResult<AgentManagerDTO> pagingResult = new PagingResult<>();
        // The count is keyed on agentId alone, while the list query below receives the whole
        // condition.
        int totalCount = managerDalMapper.countAgentManagerByAgentId(condition.getAgentId());
        if (totalCount > 0) {
            pagingResult.setTotal(totalCount);
            List<AgentManagerDTO> agentManagerList = managerDalMapper.selectAgentManagerByAgentId(condition);
            pagingResult.setItems(agentManagerList);
        }
        return pagingResult;
    }

    public PagingResult<AgentManagerDTO> getAgentManagerByAgentIdForSelf(AgentManagerCondition condition) {
        // For example, a managerId of 0 or -3 throws AgentAuthorityException here, before any
        // database call.
        if (condition.getManagerId() == null || condition.getManagerId() <= 0) {
            throw new AgentAuthorityException();
        }
        // A null detail means no agent record came back for this manager and agent pair, so the
        // method throws instead of listing.
        AgentDetailDTO agentDetail = agentDalMapper.getAgentDetailByAgentId(condition.getManagerId(), condition.getAgentId());
        if (agentDetail == null) {
            throw new AgentAuthorityException();
        }
        PagingResult<AgentManagerDTO> pagingResult = new PagingResult<>();
        int totalCount = managerDalMapper.countAgentManagerByAgentId(condition.getAgentId());
        if (totalCount > 0) {
            pagingResult.setTotal(totalCount);
            List<AgentManagerDTO> agentManagerList = managerDalMapper.selectAgentManagerByAgentId(condition);
            pagingResult.setItems(agentManagerList);
        }
        return pagingResult;
    }
}
