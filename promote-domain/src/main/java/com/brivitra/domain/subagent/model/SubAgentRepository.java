/*
 * Load, add, update and remove contract for sub-agents.
 */
package com.brivitra.domain.subagent.model;

/**
 * 渠道商仓库
 */
public interface SubAgentRepository {

    /**
     * @return 渠道商，不存在时为 null
     */
    SubAgent fromId(SubAgentId id);

    /**
     * Returns the newly assigned id.
     */
    SubAgentId add(SubAgent subAgent);

    void update(SubAgent subAgent);

    void remove(SubAgentId id);
}
