/*
 * Agent aggregate: adds its AgentId to the shared state, an ownership test and a customer service
 * binding.
 */
package com.brivitra.domain.agent.model;

import com.brivitra.domain.manager.model.ManagerId;

import lombok.Getter;
import lombok.Setter;

/**
 * 运营商
 */
@Getter
@Setter
public class Agent extends AbstractAgent {

    private AgentId id;

    /**
     * 是否归该业务员所有（业务员id须大于0）
     */
    public boolean belongsTo(ManagerId managerId) {
        // Manager id 0, meaning unassigned, never counts as an owner, and a null stored manager
        // never matches.
        return managerId.getId() > 0 && managerId.equals(getManagerId());
    }

    public void bindCustomerService(ManagerId customerServiceId) {
        setCustomerServiceId(customerServiceId);
    }
}
