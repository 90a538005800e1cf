/*
 * Maps Manager to and from in_agent_manager rows through InAgentManagerMapper. Reads rebuild the
 * model through its all-args constructor. Writes copy bean properties into a new row, with the id
 * handled separately.
 */
package com.brivitra.domain.manager.repository;

import com.brivitra.domain.manager.model.Manager;
import com.brivitra.domain.manager.model.ManagerId;
import com.brivitra.domain.manager.model.ManagerRepository;
import com.brivitra.partner.platform.dao.InAgentManagerMapper;
import com.brivitra.partner.platform.model.InAgentManager;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Repository;

@Repository
public class ManagerRepositoryImpl implements ManagerRepository {

    private final InAgentManagerMapper inAgentManagerMapper;

    public ManagerRepositoryImpl(InAgentManagerMapper inAgentManagerMapper) {
        this.inAgentManagerMapper = inAgentManagerMapper;
    }

    @Override
    public Manager fromId(ManagerId id) {
        InAgentManager row = inAgentManagerMapper.selectByPrimaryKey(id.getId());
        if (row == null) {
            return null;
        }
        // The stored password hash passes through unchanged, so a load followed by update keeps
        // the same hash.
        return new Manager(id, row.getAgentId(), row.getRoleCode(), row.getName(), row.getMobilePhone(),
            row.getPassword(), row.getSex(), row.getEnable());
    }

    @Override
    public void add(Manager manager) {
        inAgentManagerMapper.insert(toRow(manager));
    }

    @Override
    public void update(Manager manager) {
        InAgentManager row = toRow(manager);
        // toRow leaves id unset, so the raw long is set here. Update therefore needs a Manager
        // that was loaded; one from Manager.create has a null id.
        row.setId(manager.getId().getId());
        inAgentManagerMapper.updateByPrimaryKey(row);
    }

    private InAgentManager toRow(Manager manager) {
        InAgentManager row = new InAgentManager();
        // id is excluded, so add sends a row with no id; the remaining same-named properties, the
        // hash included, are copied.
        BeanUtils.copyProperties(manager, row, "id");
        return row;
    }
}
