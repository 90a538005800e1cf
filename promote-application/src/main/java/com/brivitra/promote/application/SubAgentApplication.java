/*
 * Manages sub-agents. Creation, update, deletion and sign approval are delegated to the domain
 * service inside a transaction. Prorata, bonus rate, submission and cancellation changes load the
 * sub-agent, call a method on it and write it back through the repository. A failed lookup ends in
 * SubAgentNotExistException, or in IllegalArgumentException for the bonus rate methods. The
 * ForSelf bonus variant also requires that the given manager owns the sub-agent.
 */
package com.brivitra.promote.application;

import com.brivitra.domain.subagent.exception.SubAgentNotExistException;
import com.brivitra.domain.subagent.model.SubAgent;
import com.brivitra.domain.subagent.model.SubAgentId;
import com.brivitra.domain.subagent.model.SubAgentRepository;
import com.brivitra.domain.subagent.service.SubAgentDomainService;
import com.brivitra.domain.subagent.service.model.CreateSubAgent;
import com.brivitra.domain.subagent.service.model.UpdateSubAgent;
import com.brivitra.promote.application.command.CreateSubAgentCommand;
import com.brivitra.promote.application.command.UpdateSubAgentCommand;

import java.math.BigDecimal;
import java.util.Objects;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

/**
 * 渠道商相关服务
 *
 */
@Service
public class SubAgentApplication {
    private final SubAgentRepository subAgentRepository;
    private final SubAgentDomainService subAgentDomainService;

    @Autowired
    public SubAgentApplication(SubAgentRepository subAgentRepository, SubAgentDomainService subAgentDomainService) {
        this.subAgentRepository = subAgentRepository;
        this.subAgentDomainService = subAgentDomainService;
    }

    /**
     * 删除渠道商
     */
    @Transactional
    public void deleteSubAgent(Long subAgentId) {
        this.subAgentDomainService.deleteSubAgent(new SubAgentId(subAgentId));
    }


    /**
     * 添加渠道商
     */
    @Transactional
    public void createSubAgent(CreateSubAgentCommand createSubAgentCommand){
        CreateSubAgent createSubAgent =new CreateSubAgent();
        // BeanUtils copies properties that match by name and type, so a property renamed on only
        // one side is left unset without any error.
        BeanUtils.copyProperties(createSubAgentCommand, createSubAgent);
        this.subAgentDomainService.createSubAgent(createSubAgent);

    }

    /**
     * 修改渠道商
     */
    @Transactional
    public void updateSubAgent(UpdateSubAgentCommand updateSubAgentCommand){
        UpdateSubAgent updateSubAgent =new UpdateSubAgent();
        BeanUtils.copyProperties(updateSubAgentCommand, updateSubAgent);
        this.subAgentDomainService.updateSubAgent(updateSubAgent);
    }

    /**
     * 更新渠道商返佣比例
     */
    public void updateProrata(Long id, BigDecimal prorataWx, BigDecimal prorataAlipay) {
        // Objects.requireNonNull throws NullPointerException with these messages, while the Assert
        // checks further down throw IllegalArgumentException.
        Objects.requireNonNull(id,"运营商id不能为空");
        Objects.requireNonNull(prorataWx,"微信返佣比例参数错误");
        Objects.requireNonNull(prorataAlipay,"支付宝返佣比例参数错误");

        SubAgent subAgent = this.subAgentRepository.fromId(new SubAgentId(id));
        if (subAgent == null) {
            throw new SubAgentNotExistException();
        }
        // The entity applies both new ratios, then the whole sub-agent is written back with a
        // separate repository call.
        subAgent.updateProrata(prorataWx,prorataAlipay);
        this.subAgentRepository.update(subAgent);

    }

    /**
     * 提交渠道商审核
     *
     * @param subAgentId 渠道商Id
     */
    public void submitSubAgentForChecking(long subAgentId) {
        // No null check is done on the id, because it is a primitive long and cannot be null.
        SubAgent subAgent = this.subAgentRepository.fromId(new SubAgentId(subAgentId));
        if (subAgent != null) {
           subAgent.checkIng();
           this.subAgentRepository.update(subAgent);
        } else {
            throw new SubAgentNotExistException();
        }
    }

    /**
     * 审核通过
     *
     * @param subAgentId 渠道商Id
     */
    @Transactional
    public void checkSign(Long subAgentId) {
        Objects.requireNonNull(subAgentId,"渠道商id不能为空");
        // The raw Long is passed on, not wrapped in a SubAgentId as the other methods do.
        this.subAgentDomainService.checkSign(subAgentId);
    }

    /**
     * 审核作废
     */
    public void checkCancellation(Long subAgentId) {
        Objects.requireNonNull(subAgentId,"渠道商id不能为空");
        SubAgent subAgent = this.subAgentRepository.fromId(new SubAgentId(subAgentId));
        if (subAgent != null) {
            subAgent.checkCancellation();
            this.subAgentRepository.update(subAgent);
        } else {
            throw new SubAgentNotExistException();
        }
    }

    /**
     * 统一为渠道商设置抽成比例
     */
    public void saveSubAgentBonusRateForAll(Long subAgentId, BigDecimal bonusRate) {

        Assert.notNull(subAgentId, "渠道商id不能为空");
        Assert.notNull(bonusRate, "抽成比例不能为空");

        // A missing sub-agent is reported through Assert here, so the caller gets
        // IllegalArgumentException rather than SubAgentNotExistException.
        SubAgent subAgent = this.subAgentRepository.fromId(new SubAgentId(subAgentId));
        Assert.notNull(subAgent, "渠道商不存在！");

        subAgent.updateBonusRate(bonusRate);
        this.subAgentRepository.update(subAgent);
    }

    /**
     * 单独为渠道商设置抽成比例
     */
    public void saveSubAgentBonusRateForSelf(Long managerId, Long subAgentId, BigDecimal bonusRate) {

        Assert.notNull(managerId, "所属业务员id不能为空");
        Assert.notNull(subAgentId, "渠道商id不能为空");
        Assert.notNull(bonusRate, "抽成比例不能为空");

        SubAgent subAgent = this.subAgentRepository.fromId(new SubAgentId(subAgentId));
        Assert.notNull(subAgent, "渠道商不存在！");

        // Only this variant checks that the sub-agent belongs to the given manager; otherwise it
        // matches saveSubAgentBonusRateForAll.
        Assert.isTrue(managerId == subAgent.getManagerId().getId(), "该渠道商不属于当前业务员");

        subAgent.updateBonusRate(bonusRate);
        this.subAgentRepository.update(subAgent);
    }

}
