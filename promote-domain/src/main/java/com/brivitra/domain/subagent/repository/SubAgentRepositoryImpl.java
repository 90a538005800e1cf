/*
 * Stores sub-agents in table in_agent by reusing the generic read, insert and write of
 * InAgentRepository. Each method converts the typed SubAgentId to the raw long the inherited
 * helpers and InAgentMapper take. fromId puts the id back on the loaded object, which update later
 * depends on.
 */
package com.brivitra.domain.subagent.repository;

import com.brivitra.domain.agent.repository.InAgentRepository;
import com.brivitra.domain.subagent.model.SubAgent;
import com.brivitra.domain.subagent.model.SubAgentId;
import com.brivitra.domain.subagent.model.SubAgentRepository;
import com.brivitra.partner.platform.dao.InAgentMapper;

import org.springframework.stereotype.Repository;

/**
 * 渠道商仓库：表 in_agent
 */
@Repository
public class SubAgentRepositoryImpl extends InAgentRepository<SubAgent> implements SubAgentRepository {

    public SubAgentRepositoryImpl(InAgentMapper inAgentMapper) {
        super(inAgentMapper);
    }

    @Override
    public SubAgent fromId(SubAgentId id) {
        // SubAgent::new lets the shared reader create the concrete type it fills.
        SubAgent subAgent = read(id.getId(), SubAgent::new);
        if (subAgent != null) {
            // The id is set from the argument because update later calls subAgent.getId().getId();
            // the null guard keeps a missing row returning null.
            subAgent.setId(id);
        }
        return subAgent;
    }

    @Override
    public SubAgentId add(SubAgent subAgent) {
        // Wraps the key returned by the inherited insert so callers get a typed id.
        return new SubAgentId(insert(subAgent));
    }

    @Override
    public void update(SubAgent subAgent) {
        // Requires a non-null id, as set by fromId; a SubAgent built with new and never loaded
        // would fail here.
        write(subAgent.getId().getId(), subAgent);
    }

    @Override
    public void remove(SubAgentId id) {
        // Deletes only the in_agent row; association rows are removed separately by
        // SubAgentDomainService.
        inAgentMapper.deleteByPrimaryKey(id.getId());
    }
}
