/*
 * Input for AgentDomainService.createAgent. managerId and agentId are primitive longs, so unset
 * values arrive as 0 and are stored as ManagerId(0), meaning unassigned, and parent id 0, meaning
 * none.
 */
package com.brivitra.domain.agent.service.model;

import lombok.Getter;
import lombok.Setter;

import java.math.BigDecimal;

/**
 * 创建运营商
 */
@Getter
@Setter
public class CreateAgent {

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

    /**
     * 状态：1 审核中, 2 已签约，null 为未提交审核
     */
    private Integer status;

    private Integer province;

    private Integer city;

    private String address;

    /**
     * 服务经理id
     */
    private long managerId;

    /**
     * 上级代理商id
     */
    private long agentId;

    /**
     * 系统成本
     */
    private BigDecimal payProrata;
}
