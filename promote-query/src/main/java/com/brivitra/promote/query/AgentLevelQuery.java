/*
 * Returns the full agent level list straight from the mapper, with no paging, filtering or checks;
 * the constructor-injected mapper is the class's only collaborator.
 */
package com.brivitra.promote.query;

import com.brivitra.promote.query.dal.mapper.AgentLevelDalMapper;
import com.brivitra.promote.query.dto.AgentLevelDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AgentLevelQuery {

    private final AgentLevelDalMapper agentLevelDalMapper;

    @Autowired
    public AgentLevelQuery(AgentLevelDalMapper agentLevelDalMapper) {
        this.agentLevelDalMapper = agentLevelDalMapper;
    }

    public List<AgentLevelDTO> searchAgentLevelList() {
        return agentLevelDalMapper.searchAgentLevelList();
    }
}
