/*
 * Application services for customer-service staff. Each method turns its input into a domain model
 * or a CustomerServiceId and makes one call to CustomerServiceDomainService, and all six methods
 * are annotated @Transactional. Create, edit and shift update copy properties from the command
 * into a fresh domain model with BeanUtils, so only fields whose names and types match are carried
 * over. Enable, disable and password reset just wrap the raw id. This class adds no input checks
 * of its own.
 */
package com.brivitra.promote.application;

import com.brivitra.domain.agent.model.AgentId;
import com.brivitra.domain.customerservice.CustomerServiceId;
import com.brivitra.domain.customerservice.service.CustomerServiceDomainService;
import com.brivitra.domain.customerservice.service.model.CreateCustomerService;
import com.brivitra.domain.customerservice.service.model.EditCustomerService;
import com.brivitra.domain.customerservice.service.model.ShiftCustomerService;
import com.brivitra.domain.manager.model.ManagerId;
import com.brivitra.promote.application.command.CreateCustomerServiceCommand;
import com.brivitra.promote.application.command.EditCustomerServiceCommand;
import com.brivitra.promote.application.command.ShiftCustomerServiceCommand;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 客服生命周期管理
 *
 */
@Service
public class CustomerServiceApplication {

    /**
     * Field injection means Spring sets this after construction. If the class is created by hand
     * with new, the field stays null.
     */
    @Autowired
    private CustomerServiceDomainService customerServiceDomainService;

    /**
     * 创建客服
     */
    @Transactional
    public void createCustomer(CreateCustomerServiceCommand createCustomerServiceCommand, Long agentId,
                               Long managerId) {
        CreateCustomerService createCustomerService = new CreateCustomerService();
        BeanUtils.copyProperties(createCustomerServiceCommand, createCustomerService);
        // The agent and manager ids come from separate arguments rather than from the command, so
        // the caller decides which agent and manager the new customer service is attached to.
        customerServiceDomainService.createCustomer(createCustomerService, new AgentId(agentId),
            new ManagerId(managerId));
    }

    /**
     * 编辑客服
     */
    @Transactional
    public void editCustomer(EditCustomerServiceCommand editCustomerServiceCommand) {
        EditCustomerService editCustomerService = new EditCustomerService();
        BeanUtils.copyProperties(editCustomerServiceCommand, editCustomerService);
        customerServiceDomainService.editCustomer(editCustomerService);
    }

    @Transactional
    public void enableCustomer(Long customerServiceId) {
        customerServiceDomainService.enableCustomer(new CustomerServiceId(customerServiceId));
    }

    /**
    禁用客服
     */
    @Transactional
    public void disableCustomer(Long customerServiceId) {
        customerServiceDomainService.disableCustomer(new CustomerServiceId(customerServiceId));
    }

    /**
     * 重置密码
     */
    @Transactional
    public void resetPas(Long customerServiceId, String password) {
        // The password is passed to the domain service exactly as it was received, with no change
        // at this layer.
        customerServiceDomainService.resetPas(new CustomerServiceId(customerServiceId), password);
    }

    /**
     * 修改排班
     */
    @Transactional
    public void updateShift(ShiftCustomerServiceCommand shiftCustomerServiceCommand) {
        ShiftCustomerService shiftCustomerService = new ShiftCustomerService();
        // Only properties whose names and types match between the command and ShiftCustomerService
        // are copied. Any shift field that differs in either way arrives unset.
        BeanUtils.copyProperties(shiftCustomerServiceCommand, shiftCustomerService);
        customerServiceDomainService.updateShift(shiftCustomerService);
    }
}
