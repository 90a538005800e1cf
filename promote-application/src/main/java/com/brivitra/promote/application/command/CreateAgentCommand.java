/*
 * Gathers the details for creating an agent (company, contact, level, location, manager, parent
 * agent and cost), with Lombok getters and setters.
 */
package com.brivitra.promote.application.command;

import lombok.Getter;
import lombok.Setter;

import java.math.BigDecimal;

/**
 * managerId and agentId are primitive long, so unset values read as 0, never null.
 */
@Getter
@Setter
public class CreateAgentCommand {
    /**
     * 公司名称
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

    /**
     * 代理商级别
     */
    private Integer level;

    /**
     * 是否在线签约
     */
    private Integer status;

    /**
     * 省份
     */
    private Integer province;

    /**
     * 城市
     */
    private Integer city;

    /**
     * 详细地址
     */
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
