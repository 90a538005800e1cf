/*
 * Application services for managers. The three create methods differ only in which
 * ManagerDomainService method receives the copied CreateManager along with the wrapped agent and
 * manager ids. Editing copies the command and then sets the id as a ManagerId. Enable, disable,
 * password reset and shift update wrap the id and delegate. Every method except editManager is
 * annotated @Transactional, so editManager opens no transaction of its own.
 */
package com.brivitra.promote.application;

import com.brivitra.domain.agent.model.AgentId;
import com.brivitra.domain.manager.model.ManagerId;
import com.brivitra.domain.manager.service.ManagerDomainService;
import com.brivitra.domain.manager.service.model.CreateManager;
import com.brivitra.domain.manager.service.model.EditManager;
import com.brivitra.promote.application.command.CreateManagerCommand;
import com.brivitra.promote.application.command.EditManagerCommand;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * 业务员生命周期管理
 *
 */
@Component
public class ManagerApplication {

    private final ManagerDomainService managerDomainService;

    @Autowired
    public ManagerApplication(ManagerDomainService managerDomainService) {
        this.managerDomainService = managerDomainService;
    }

    /**
     * 创建业务员
     */
    @Transactional
    public void createManager(CreateManagerCommand createManagerCommand, Long agentId, Long managerId) {
        // Only properties whose names and types match are copied into the new CreateManager. The
        // agent and manager ids are passed separately.
        final CreateManager createManager = new CreateManager();
        BeanUtils.copyProperties(createManagerCommand, createManager);
        managerDomainService.createManager(createManager, new AgentId(agentId), new ManagerId(managerId));
    }

    /**
     *创建业务员对应的为运营商
     */
    @Transactional
    public void createAgentManager(CreateManagerCommand createManagerCommand,Long agentId, Long managerId){
        final CreateManager createManager = new CreateManager();
        BeanUtils.copyProperties(createManagerCommand,createManager);
        // This takes the same inputs as createManager but calls createAgentManager on the domain
        // service.
        managerDomainService.createAgentManager(createManager,new AgentId(agentId),new ManagerId(managerId));
    }

    /**
     * 创建业务员对应的子代理商
     */
    @Transactional
    public void createSubAgentManager(CreateManagerCommand createManagerCommand,Long agentId, Long managerId){
        final CreateManager createManager = new CreateManager();
        BeanUtils.copyProperties(createManagerCommand,createManager);
        // This takes the same inputs again but calls createSubAgentManager.
        managerDomainService.createSubAgentManager(createManager,new AgentId(agentId),new ManagerId(managerId));
    }

    /**
     * 编辑业务员
     */
    public void editManager(EditManagerCommand editManagerCommand) {
        final EditManager editManager = new EditManager();
        BeanUtils.copyProperties(editManagerCommand, editManager);
        // The id is set after the copy because the command holds a raw id, while EditManager takes
        // a ManagerId. BeanUtils skips properties whose types do not match.
        editManager.setId(new ManagerId(editManagerCommand.getId()));
        managerDomainService.editManager(editManager);
    }

    /**
     * 启用业务员
     */
    @Transactional
    public void enableManager(Long managerId) {

        managerDomainService.enableManager(new ManagerId(managerId));
    }

    /**
     * 禁用业务员
     */
    @Transactional
    public void disableManager(Long managerId) {
        // 1 获取业务员id 2设置状态是否可用
        managerDomainService.disableManager(new ManagerId(managerId));
    }

    @Transactional
    public void resetPas(Long managerId, String password) {

        // The password is handed on as received, with no change at this layer.
        managerDomainService.resetPas(new ManagerId(managerId), password);
    }

    @Transactional
    public void updateShift(String shiftList, Long managerId){

        // shiftList is passed on as a single string and is not parsed or checked here.
        managerDomainService.updateShift(shiftList,new ManagerId(managerId));
    }

}
