/*
 * Handles account use cases over ManagerRepository. Creation builds a Manager with the owning
 * agent id and a role chosen by the entry point. Edit, enable, disable and password reset load the
 * account, change it and save it, raising ManagerNoExitException when it is missing. updateShift
 * parses a list of typed ids and reassigns each merchant or agent to a manager through
 * ManagerDalDomainMapper.
 */
package com.brivitra.domain.manager.service;

import com.brivitra.domain.agent.model.AgentId;
import com.brivitra.domain.manager.exception.ManagerNoExitException;
import com.brivitra.domain.manager.model.Manager;
import com.brivitra.domain.manager.model.ManagerId;
import com.brivitra.domain.manager.model.ManagerRepository;
import com.brivitra.domain.manager.service.model.CreateManager;
import com.brivitra.domain.manager.service.model.EditManager;
import com.brivitra.promote.dal.mapper.ManagerDalDomainMapper;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 业务员（及客服、运营商/渠道商账号）的领域服务
 */
@Service
public class ManagerDomainService {

    private final ManagerRepository managerRepository;

    private final ManagerDalDomainMapper managerDalDomainMapper;

    public ManagerDomainService(ManagerRepository managerRepository, ManagerDalDomainMapper managerDalDomainMapper) {
        this.managerRepository = managerRepository;
        this.managerDalDomainMapper = managerDalDomainMapper;
    }

    /**
     * 创建业务员，属于 agentId（服务商自己的为 0）；managerId 为创建它的账号
     */
    public void createManager(CreateManager createManager, AgentId agentId, ManagerId managerId) {
        // Only agentId and the role are stored with the new account; the creator's managerId goes
        // no further.
        create(createManager, agentId, Manager.ROLE_MANAGER);
    }

    /**
     * 创建运营商 agentId 的账号
     */
    public void createAgentManager(CreateManager createManager, AgentId agentId, ManagerId managerId) {
        create(createManager, agentId, Manager.ROLE_AGENT);
    }

    /**
     * 创建渠道商 agentId 的账号
     */
    public void createSubAgentManager(CreateManager createManager, AgentId agentId, ManagerId managerId) {
        create(createManager, agentId, Manager.ROLE_SUB_AGENT);
    }

    /**
     * 创建角色为 roleCode 的账号
     */
    public void create(CreateManager createManager, AgentId agentId, String roleCode) {
        // The password is hashed inside Manager.create, and agentId 0 marks an account owned by
        // the service provider itself.
        managerRepository.add(Manager.create(agentId.getId(), roleCode, createManager.getName(),
            createManager.getMobilePhone(), createManager.getPassword(), createManager.getSex()));
    }

    public void editManager(EditManager editManager) {
        Manager manager = get(editManager.getId());
        manager.edit(editManager.getName(), editManager.getMobilePhone(), editManager.getSex());
        managerRepository.update(manager);
    }

    public void enableManager(ManagerId managerId) {
        Manager manager = get(managerId);
        manager.enable();
        managerRepository.update(manager);
    }

    public void disableManager(ManagerId managerId) {
        Manager manager = get(managerId);
        manager.disable();
        managerRepository.update(manager);
    }

    public void resetPas(ManagerId managerId, String password) {
        Manager manager = get(managerId);
        manager.resetPas(password);
        managerRepository.update(manager);
    }

    /**
     * 把商户、运营商和渠道商转给业务员 managerId.
     *
     * @param shiftList 逗号分隔的 "类型:id"，类型为 merchant（商户，改 in_merchant.manager_id）、
     *                  agent（运营商）或 subAgent（渠道商）（二者改 in_agent.manager_id），
     *                  例如 "merchant:12,agent:5,subAgent:7"；两边的空白忽略
     */
    public void updateShift(String shiftList, ManagerId managerId) {
        // StringUtils.split drops empty tokens, so doubled or trailing commas are skipped; a null
        // list gives null and the loop throws.
        for (String item : StringUtils.split(shiftList, ',')) {
            String type = StringUtils.substringBefore(item, ":").trim();
            // An item without ':' yields an empty id, so parseLong throws NumberFormatException.
            // Items before it have already been sent to the mapper.
            long id = Long.parseLong(StringUtils.substringAfter(item, ":").trim());
            // Example: " agent : 5" trims to type agent and id 5, which goes to
            // updateAgentManager. Types match case-sensitively.
            switch (type) {
                case "merchant" -> managerDalDomainMapper.updateMerchantManager(id, managerId.getId());
                // Agents and sub-agents share in_agent, so a single mapper statement serves both
                // types.
                case "agent", "subAgent" -> managerDalDomainMapper.updateAgentManager(id, managerId.getId());
                // An unknown type stops processing at that item, after earlier items have been
                // sent.
                default -> throw new IllegalArgumentException("未知的转移类型：" + type);
            }
        }
    }

    private Manager get(ManagerId managerId) {
        // This one lookup gives every change path the same ManagerNoExitException for a missing
        // id.
        Manager manager = managerRepository.fromId(managerId);
        if (manager == null) {
            throw new ManagerNoExitException();
        }
        return manager;
    }
}
