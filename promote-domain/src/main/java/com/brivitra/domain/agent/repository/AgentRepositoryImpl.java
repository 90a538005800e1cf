/*
 * Stores Agent objects in the in_agent table through the shared read, insert and write helpers. It
 * converts between AgentId and the raw long ids those helpers take.
 */
package com.brivitra.domain.agent.repository;

import com.brivitra.domain.agent.model.Agent;
import com.brivitra.domain.agent.model.AgentId;
import com.brivitra.domain.agent.model.AgentRepository;
import com.brivitra.partner.platform.dao.InAgentMapper;

import org.springframework.stereotype.Repository;

/**
 * 运营商仓库：表 in_agent
 */
@Repository
public class AgentRepositoryImpl extends InAgentRepository<Agent> implements AgentRepository {

    public AgentRepositoryImpl(InAgentMapper inAgentMapper) {
        super(inAgentMapper);
    }

    @Override
    public Agent fromId(AgentId id) {
        Agent agent = read(id.getId(), Agent::new);
        if (agent != null) {
            // copyProperties does not fill the AgentId field from the row, so the lookup key is
            // set on the result here.
            agent.setId(id);
        }
        return agent;
    }

    @Override
    public AgentId add(Agent agent) {
        return new AgentId(insert(agent));
    }

    @Override
    public void update(Agent agent) {
        // The agent must already carry its id, for example one loaded through fromId.
        write(agent.getId().getId(), agent);
    }

    @Override
    public void remove(AgentId id) {
        inAgentMapper.deleteByPrimaryKey(id.getId());
    }
}
