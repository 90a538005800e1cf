/*
 * Holds the state shared by agents and sub-agents: company, contact, level, region, address,
 * owning manager, bound customer service, system cost and bonus rate. The three check methods set
 * status to a Status constant's number: 1, 2 or 3. The Lombok setters also let callers assign any
 * field directly, including status.
 */
package com.brivitra.domain.agent.model;

import com.brivitra.domain.manager.model.ManagerId;

import java.math.BigDecimal;

import lombok.Getter;
import lombok.Setter;

/**
 * 运营商与渠道商共有的字段与状态（表 in_agent 的一行）
 */
@Getter
@Setter
public abstract class AbstractAgent {

    /**
     * 上级运营商id，0 为无
     */
    private Long parAgentId;

    private String companyName;

    /**
     * 联系人
     */
    private String name;

    /**
     * 联系人电话
     */
    private String mobilePhone;

    private Integer level;

    private Integer status;

    private Integer province;

    private Integer city;

    private String address;

    /**
     * 所属业务员（客户经理），id 为 0 表示未分配
     */
    private ManagerId managerId;

    /**
     * 绑定的客服，null 表示未绑定
     */
    private ManagerId customerServiceId;

    /**
     * 系统成本（商家缴费提成比例）
     */
    private BigDecimal payProrata;

    /**
     * 抽成比例
     */
    private BigDecimal bonusRate;

    public void updateBonusRate(BigDecimal bonusRate) {
        this.bonusRate = bonusRate;
    }

    /**
     * 提交审核
     */
    public void checkIng() {
        // Overwrites whatever status was there, so a cancelled agent (3) returns to 1 here.
        this.status = Status.CHEKING.value;
    }

    /**
     * 签约（审核通过）
     */
    public void checkSign() {
        this.status = Status.SIGNING.value;
    }

    /**
     * 解除合约（审核作废）
     */
    public void checkCancellation() {
        this.status = Status.CANCELLATION.value;
    }
}
