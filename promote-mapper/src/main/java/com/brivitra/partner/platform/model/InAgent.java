/*
 * Row of in_agent, shared by agents and sub-agents, with Lombok-generated accessors, equals and
 * toString.
 */
package com.brivitra.partner.platform.model;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 表 in_agent：运营商与渠道商（渠道商的 parAgentId 为其运营商）
 */
@Data
public class InAgent {

    private Long id;

    /**
     * Set for a sub-agent, where it holds the owning agent's id.
     */
    private Long parAgentId;

    private String companyName;

    private String name;

    private String mobilePhone;

    private Integer level;

    private Integer status;

    private Integer province;

    /**
     * Numeric city code, which SubAgentDomainService turns into a string for the district
     * association.
     */
    private Integer city;

    private String address;

    private Long managerId;

    private Long customerServiceId;

    /**
     * WeChat share, matching SubAgent.prorata.
     */
    private BigDecimal prorata;

    /**
     * Alipay share, matching SubAgent.prorataAlipay.
     */
    private BigDecimal prorataAlipay;

    private BigDecimal payProrata;

    private BigDecimal bonusRate;

    private Date joinTime;

    private Date endTime;

    private Integer term;

    private String perCompanyName;

    private String perPhone;

    private Date createTime;
}
