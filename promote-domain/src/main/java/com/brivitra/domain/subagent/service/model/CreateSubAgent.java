/*
 * Request for a new sub-agent, read by SubAgentDomainService.createSubAgent.
 */
package com.brivitra.domain.subagent.service.model;

import lombok.Getter;
import lombok.Setter;

import java.math.BigDecimal;

/**
 * 添加渠道商
 */
@Getter
@Setter
public class CreateSubAgent {

    /**
     * Copied onto the sub-agent by name.
     */
    private String companyName;

    /**
     * 联系人
     */
    private String contact;

    /**
     * 联系人电话
     */
    private String contactPhone;

    private Integer level;

    /**
     * 状态：1 审核中, 2 已签约，null 为未提交审核
     */
    private Integer status;

    private Integer province;

    /**
     * Also stored in the district association, as a string city code.
     */
    private Integer city;

    private String address;

    /**
     * 客户经理id
     */
    private long managerId;

    /**
     * 所属运营商id
     */
    private long agentId;

    /**
     * 商家缴费提成比例
     */
    private BigDecimal payProrata;
}
