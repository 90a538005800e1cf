/*
 * Handles agent use cases: create, edit, delete, submit for review, sign and cancel. Each use case
 * on an existing agent loads it through load, which throws AgentNoExitException when the row is
 * missing. The ForSelf variants use loadOwned, which also requires the given manager to own the
 * agent. Changes are made on the model and then saved through AgentRepository.update; cancelling
 * also passes the agent id to the customer service mapper.
 */
package com.brivitra.domain.agent.service;

import com.brivitra.domain.agent.exception.AgentAuthorityException;
import com.brivitra.domain.agent.exception.AgentNoExitException;
import com.brivitra.domain.agent.model.Agent;
import com.brivitra.domain.agent.model.AgentId;
import com.brivitra.domain.agent.model.AgentRepository;
import com.brivitra.domain.agent.service.model.CreateAgent;
import com.brivitra.domain.agent.service.model.UpdateAgent;
import com.brivitra.domain.manager.model.ManagerId;
import com.brivitra.promote.dal.mapper.CustomerServiceDalDomainMapper;

import java.util.HashMap;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * 运营商的创建、编辑、删除与审核；不存在的运营商抛 AgentNoExitException，
 * ForSelf 操作非所属业务员抛 AgentAuthorityException
 */
@Service
public class AgentDomainService {

    private final AgentRepository agentRepository;

    private final CustomerServiceDalDomainMapper customerServiceDalDomainMapper;

    public AgentDomainService(AgentRepository agentRepository, CustomerServiceDalDomainMapper customerServiceDalDomainMapper) {
        this.agentRepository = agentRepository;
        this.customerServiceDalDomainMapper = customerServiceDalDomainMapper;
    }

    public void createAgent(CreateAgent createAgent) {
        Agent agent = new Agent();
        // managerId and agentId are longs here, and Agent has no matching types for them, so the
        // parent id and ManagerId are set by hand below.
        BeanUtils.copyProperties(createAgent, agent);
        agent.setParAgentId(createAgent.getAgentId());
        agent.setManagerId(new ManagerId(createAgent.getManagerId()));
        // The new id returned by add is discarded, and the status from the request is stored as
        // given.
        agentRepository.add(agent);
    }

    public void updateAgentForAll(UpdateAgent updateAgent) {
        // Only existence is checked, and the request's managerId replaces the stored owner.
        update(load(new AgentId(updateAgent.getId())), updateAgent);
    }

    /**
     * 业务员编辑自己的运营商
     */
    public void updateAgentForSelf(UpdateAgent updateAgent) {
        // The request's managerId is both the owner being checked and the value written back, so
        // this path cannot change an agent's owner.
        update(loadOwned(new ManagerId(updateAgent.getManagerId()), new AgentId(updateAgent.getId())), updateAgent);
    }

    /**
     * 删除运营商：删除其 in_agent 行
     */
    public void deleteAgentForAll(AgentId agentId) {
        // The agent is loaded first, so a missing one raises AgentNoExitException before remove
        // runs.
        agentRepository.remove(load(agentId).getId());
    }

    public void deleteAgentForSelf(ManagerId managerId, AgentId agentId) {
        agentRepository.remove(loadOwned(managerId, agentId).getId());
    }

    public void checkingAgentForAll(AgentId agentId) {
        Agent agent = load(agentId);
        // Status becomes 1 whatever it was before, with no owner check.
        agent.checkIng();
        agentRepository.update(agent);
    }

    public void checkingAgentForSelf(ManagerId managerId, AgentId agentId) {
        Agent agent = loadOwned(managerId, agentId);
        // Same change as checkingAgentForAll, applied only after the ownership check passes.
        agent.checkIng();
        agentRepository.update(agent);
    }

    /**
     * Status becomes 2 whatever it was before.
     */
    public void checkSign(AgentId agentId) {
        Agent agent = load(agentId);
        agent.checkSign();
        agentRepository.update(agent);
    }

    /**
     * 解除合约，并释放其绑定的客服
     */
    public void checkCancellation(AgentId agentId) {
        Agent agent = load(agentId);
        agent.checkCancellation();
        // The status change is saved first. The id is then sent under the key agentId to the
        // mapper statement.
        agentRepository.update(agent);
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("agentId", agentId.getId());
        customerServiceDalDomainMapper.updateCustomerOfAgentByCancel(paramsMap);
    }

    /**
     * 编辑的字段（含服务经理）整体覆盖原值
     */
    private void update(Agent agent, UpdateAgent updateAgent) {
        // copyProperties copies null values too, so a null field in the request clears the stored
        // one. The long managerId does not copy onto ManagerId and is wrapped on the next line.
        BeanUtils.copyProperties(updateAgent, agent);
        agent.setManagerId(new ManagerId(updateAgent.getManagerId()));
        agentRepository.update(agent);
    }

    private Agent load(AgentId agentId) {
        Agent agent = agentRepository.fromId(agentId);
        if (agent == null) {
            throw new AgentNoExitException();
        }
        return agent;
    }

    /**
     * belongsTo rejects manager id 0, so every ForSelf call made with id 0 throws
     * AgentAuthorityException.
     */
    private Agent loadOwned(ManagerId managerId, AgentId agentId) {
        Agent agent = load(agentId);
        if (!agent.belongsTo(managerId)) {
            throw new AgentAuthorityException();
        }
        return agent;
    }
}
