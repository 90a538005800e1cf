/*
 * Maps in_agent rows to and from any AbstractAgent subtype. read builds a model from the supplier,
 * copies same-named bean properties, and then wraps the raw manager and customer service ids as
 * ManagerId. insert and write go the other way through toData. write starts from the stored row,
 * so columns with no matching model property keep their values.
 */
package com.brivitra.domain.agent.repository;

import com.brivitra.domain.agent.model.AbstractAgent;
import com.brivitra.domain.manager.model.ManagerId;
import com.brivitra.partner.platform.dao.InAgentMapper;
import com.brivitra.partner.platform.model.InAgent;

import java.util.function.Supplier;

import org.apache.commons.lang3.ObjectUtils;
import org.springframework.beans.BeanUtils;

/**
 * 运营商与渠道商仓库的共同部分：读写表 in_agent 的一行
 */
public abstract class InAgentRepository<T extends AbstractAgent> {

    protected final InAgentMapper inAgentMapper;

    protected InAgentRepository(InAgentMapper inAgentMapper) {
        this.inAgentMapper = inAgentMapper;
    }

    /**
     * @return 该行，不存在时为 null；manager_id 为空时业务员id为 0
     */
    protected T read(long id, Supplier<T> model) {
        InAgent data = inAgentMapper.selectByPrimaryKey(id);
        if (data == null) {
            return null;
        }
        T agent = model.get();
        BeanUtils.copyProperties(data, agent);
        // A null manager_id becomes ManagerId(0), so toData can later unwrap managerId without a
        // null check.
        agent.setManagerId(new ManagerId(ObjectUtils.defaultIfNull(data.getManagerId(), 0L)));
        // customer_service_id stays null when unset, keeping null as the marker for no bound
        // customer service.
        if (data.getCustomerServiceId() != null) {
            agent.setCustomerServiceId(new ManagerId(data.getCustomerServiceId()));
        }
        return agent;
    }

    /**
     * @return 新行的id
     */
    protected long insert(T agent) {
        InAgent data = toData(agent, new InAgent());
        inAgentMapper.insert(data);
        // The returned id is read from data after the mapper insert and wrapped by callers as
        // AgentId.
        return data.getId();
    }

    /**
     * 只写模型所含的字段，行的其余字段不变
     */
    protected void write(long id, T agent) {
        inAgentMapper.updateByPrimaryKey(toData(agent, inAgentMapper.selectByPrimaryKey(id)));
    }

    private InAgent toData(T agent, InAgent data) {
        BeanUtils.copyProperties(agent, data);
        // ManagerId values are unwrapped by hand because their type differs from the row's raw
        // ids. managerId must be non-null here, while a null customer service id is written as
        // null.
        data.setManagerId(agent.getManagerId().getId());
        data.setCustomerServiceId(agent.getCustomerServiceId() == null ? null : agent.getCustomerServiceId().getId());
        return data;
    }
}
