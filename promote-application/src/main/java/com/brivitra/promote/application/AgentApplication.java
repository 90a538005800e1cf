/*
 * Application-level entry points for the agent lifecycle. Delete, create, update, review, sign and
 * cancel turn commands or raw ids into domain ids and models and pass them to AgentDomainService.
 * Bonus-rate saves and customer-service binding load the Agent from AgentRepository, change it and
 * save it back. The ForAll variants take no manager. Of the ForSelf variants, deleteAgentForSelf
 * and updateAgentForSelf reject a non-positive manager id, and saveAgentBonusRateSelf requires the
 * caller to be the agent's own manager. Each bonus-rate save also writes the rate into the Redis
 * hash "bonus:rate", but only after the repository update has returned.
 */
package com.brivitra.promote.application;

import com.brivitra.domain.agent.exception.AgentAuthorityException;
import com.brivitra.domain.agent.exception.AgentNoExitException;
import com.brivitra.domain.agent.model.Agent;
import com.brivitra.domain.agent.model.AgentId;
import com.brivitra.domain.agent.model.AgentRepository;
import com.brivitra.domain.agent.service.AgentDomainService;
import com.brivitra.domain.agent.service.model.CreateAgent;
import com.brivitra.domain.agent.service.model.UpdateAgent;
import com.brivitra.domain.manager.model.ManagerId;
import com.brivitra.promote.application.command.BindCustomerCommand;
import com.brivitra.promote.application.command.CreateAgentCommand;
import com.brivitra.promote.application.command.UpdateAgentCommand;

import java.math.BigDecimal;
import java.util.Objects;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.BoundHashOperations;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

/**
 * 代理商生命周期管理
 */
@Service
public class AgentApplication {

    private final AgentRepository agentRepository;

    private final AgentDomainService agentDomainService;

    /**
     * Bound once to the Redis hash "bonus:rate". The field is the agent id as decimal text and the
     * value is BigDecimal.toString() of the rate, so agent 42 at rate 0.35 is stored as field "42"
     * with value "0.35".
     */
    private BoundHashOperations<String, String, String> bonusHashRedis;

    @Autowired
    public AgentApplication(AgentRepository agentRepository, AgentDomainService agentDomainService, RedisTemplate<String, String> redisTemplate) {
        this.agentRepository = agentRepository;
        this.agentDomainService = agentDomainService;
        this.bonusHashRedis = redisTemplate.boundHashOps("bonus:rate");
    }

    /**
     * 总后台创建、编辑、删除代理商
     */

    public void deleteAgentForAll(long id){
        agentDomainService.deleteAgentForAll(new AgentId(id));
    }

    /**
     * 业务员删除代理商
     */
    public void deleteAgentForSelf(long managerId, long id){
        // A manager id of 0 or less is treated as an authority failure and is rejected before any
        // domain call is made.
        if(managerId <= 0){
            throw new AgentAuthorityException();
        }
        agentDomainService.deleteAgentForSelf(new ManagerId(managerId),new AgentId(id));
    }

    @Transactional
    public void createAgentForAll(CreateAgentCommand createAgentCommand) throws Exception{
        CreateAgent createAgent = new CreateAgent();
        // Properties with matching names and types are copied first. Contact and contactPhone are
        // then set explicitly as name and mobilePhone, overwriting whatever the copy wrote to
        // those fields.
        BeanUtils.copyProperties(createAgentCommand,createAgent);
        createAgent.setName(createAgentCommand.getContact());
        createAgent.setMobilePhone(createAgentCommand.getContactPhone());
        agentDomainService.createAgent(createAgent);
    }



    @Transactional
    public void updateAgentForAll(UpdateAgentCommand updateAgentCommand){
        UpdateAgent updateAgent = new UpdateAgent();
        BeanUtils.copyProperties(updateAgentCommand,updateAgent);
        updateAgent.setName(updateAgentCommand.getContact());
        updateAgent.setMobilePhone(updateAgentCommand.getContactPhone());
        agentDomainService.updateAgentForAll(updateAgent);
    }

    @Transactional
    public void updateAgentForSelf(UpdateAgentCommand updateAgentCommand){
        // This is the same positive-manager-id rule as deleteAgentForSelf, but here the id is read
        // from the command.
        if(updateAgentCommand.getManagerId() <= 0){
            throw new AgentAuthorityException();
        }

        UpdateAgent updateAgent = new UpdateAgent();
        BeanUtils.copyProperties(updateAgentCommand,updateAgent);
        updateAgent.setName(updateAgentCommand.getContact());
        updateAgent.setMobilePhone(updateAgentCommand.getContactPhone());
        agentDomainService.updateAgentForSelf(updateAgent);
    }

    @Transactional
    public void checkingAgentForAll(long id){
        agentDomainService.checkingAgentForAll(new AgentId(id));
    }

    @Transactional
    public void checkingAgentForSelf(long managerId, long id){
        agentDomainService.checkingAgentForSelf(new ManagerId(managerId),new AgentId(id));
    }


    /**
     * 代理商签约
     */
    @Transactional
    public void checkSignForAll(Long agentId) {
        // A null id fails at once with a NullPointerException carrying this message, before an
        // AgentId is built.
        Objects.requireNonNull(agentId, "运营商/渠道商id不能为空");
        agentDomainService.checkSign(new AgentId(agentId));
    }

    //解除合约
    @Transactional
    public void checkCancellationForAll(Long agentId) {
        Objects.requireNonNull(agentId, "运营商/渠道商id不能为空");
        agentDomainService.checkCancellation(new AgentId(agentId));
    }

    @Transactional
    public void saveDefaultBonusRate(Long agentId, BigDecimal bonusRate) {
        Agent agent = agentRepository.fromId(new AgentId(agentId));
        Assert.notNull(agent, "服务商不存在！");
        agent.updateBonusRate(bonusRate);
        agentRepository.update(agent);
        // Concatenating with "" turns the Long into its decimal text, so the Redis field matches
        // the agent id.
        bonusHashRedis.put(agentId+"",bonusRate.toString());
    }

    public void saveAgentBonusRateAll(Long agentId, BigDecimal bonusRate) {
        // Assert.notNull throws IllegalArgumentException with the given message, so both inputs
        // are checked before the repository lookup.
        Assert.notNull(agentId, "运营商id不能为空");
        Assert.notNull(bonusRate, "抽成比例不能为空");
        Agent agent = agentRepository.fromId(new AgentId(agentId));
        Assert.notNull(agent, "运营商不存在！");
        agent.updateBonusRate(bonusRate);
        agentRepository.update(agent);
        bonusHashRedis.put(agentId+"",bonusRate.toString());
    }

    public void saveAgentBonusRateSelf(Long managerId, Long agentId, BigDecimal bonusRate) {
        Assert.notNull(managerId, "所属业务员id不能为空");
        Assert.notNull(agentId, "运营商id不能为空");
        Assert.notNull(bonusRate, "抽成比例不能为空");
        Agent agent = agentRepository.fromId(new AgentId(agentId));
        Assert.notNull(agent, "运营商不存在！");
        // The caller's manager id must equal the agent's owning manager id. For example, manager 7
        // editing an agent owned by manager 9 throws IllegalArgumentException, and neither the
        // database nor Redis is touched.
        Assert.isTrue(managerId == agent.getManagerId().getId(),"该运营商不属于当前业务员");
        agent.updateBonusRate(bonusRate);
        agentRepository.update(agent);
        bonusHashRedis.put(agentId+"",bonusRate.toString());
    }

    public void bindCustomerService(BindCustomerCommand customerCommand) {
        // A missing agent raises AgentNoExitException. Otherwise the customer-service id is
        // wrapped as a ManagerId, bound to the agent, and the agent is saved.
        Agent agent = agentRepository.fromId(new AgentId(customerCommand.getAgentId()));
        if (agent == null){
            throw new AgentNoExitException();
        }
        agent.bindCustomerService(new ManagerId(customerCommand.getCustomerServiceId()));
        agentRepository.update(agent);

    }
}
