/*
 * Handles customer service use cases by delegating to ManagerDomainService. Create uses the
 * customer service role, and edit, enable, disable and password reset rewrap the id as ManagerId.
 * Missing accounts surface as ManagerNoExitException from those calls. Moving agents between
 * customer services skips that layer and sends both ids to CustomerServiceDalDomainMapper in a
 * parameter map.
 */
package com.brivitra.domain.customerservice.service;

import com.brivitra.domain.agent.model.AgentId;
import com.brivitra.domain.customerservice.CustomerServiceId;
import com.brivitra.domain.customerservice.service.model.CreateCustomerService;
import com.brivitra.domain.customerservice.service.model.EditCustomerService;
import com.brivitra.domain.customerservice.service.model.ShiftCustomerService;
import com.brivitra.domain.manager.model.Manager;
import com.brivitra.domain.manager.model.ManagerId;
import com.brivitra.domain.manager.service.ManagerDomainService;
import com.brivitra.domain.manager.service.model.CreateManager;
import com.brivitra.domain.manager.service.model.EditManager;
import com.brivitra.promote.dal.mapper.CustomerServiceDalDomainMapper;

import java.util.HashMap;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * 客服的领域服务：客服是 in_agent_manager 中角色为 CUSTOMER_SERVICE 的账号
 */
@Service
public class CustomerServiceDomainService {

    private final ManagerDomainService managerDomainService;

    private final CustomerServiceDalDomainMapper customerServiceDalDomainMapper;

    public CustomerServiceDomainService(ManagerDomainService managerDomainService,
                                        CustomerServiceDalDomainMapper customerServiceDalDomainMapper) {
        this.managerDomainService = managerDomainService;
        this.customerServiceDalDomainMapper = customerServiceDalDomainMapper;
    }

    /**
     * 创建客服，属于 agentId（服务商自己的为 0）；managerId 为创建它的账号
     */
    public void createCustomer(CreateCustomerService createCustomerService, AgentId agentId, ManagerId managerId) {
        CreateManager createManager = new CreateManager();
        // Copies name, mobile phone, plaintext password and sex; the password is hashed later,
        // inside Manager.create.
        BeanUtils.copyProperties(createCustomerService, createManager);
        // The role is fixed to CUSTOMER_SERVICE, so this path creates customer service accounts
        // and the account is stored under agentId.
        managerDomainService.create(createManager, agentId, Manager.ROLE_CUSTOMER_SERVICE);
    }

    public void editCustomer(EditCustomerService editCustomerService) {
        EditManager editManager = new EditManager();
        BeanUtils.copyProperties(editCustomerService, editManager);
        // The Long id does not copy onto EditManager's ManagerId, so it is wrapped here; a null id
        // throws when unboxed.
        editManager.setId(new ManagerId(editCustomerService.getId()));
        managerDomainService.editManager(editManager);
    }

    public void enableCustomer(CustomerServiceId customerServiceId) {
        managerDomainService.enableManager(new ManagerId(customerServiceId.getId()));
    }

    public void disableCustomer(CustomerServiceId customerServiceId) {
        managerDomainService.disableManager(new ManagerId(customerServiceId.getId()));
    }

    public void resetPas(CustomerServiceId customerServiceId, String password) {
        managerDomainService.resetPas(new ManagerId(customerServiceId.getId()), password);
    }

    /**
     * 把一个客服的全部运营商/渠道商（in_agent.customer_service_id）交给另一个客服
     */
    public void updateShift(ShiftCustomerService shiftCustomerService) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("oldCustomerServiceId", shiftCustomerService.getOldCustomerServiceId());
        // Both ids go under the fixed keys the mapper statement reads, and null ids are passed
        // through unchanged.
        paramsMap.put("newCustomerServiceId", shiftCustomerService.getNewCustomerServiceId());
        customerServiceDalDomainMapper.updateCustomerOfAgentByShift(paramsMap);
    }
}
