/*
 * Persistence contract for Agent: load by id, add returning the new id, update and remove.
 */
package com.brivitra.domain.agent.model;

/**
 * 运营商仓库
 */
public interface AgentRepository {

    /**
     * @return 运营商，不存在时为 null
     */
    Agent fromId(AgentId id);

    AgentId add(Agent agent);

    void update(Agent agent);

    void remove(AgentId id);
}
