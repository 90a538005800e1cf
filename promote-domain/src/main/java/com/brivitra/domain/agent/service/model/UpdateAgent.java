/*
 * Input for agent edits. Each copied field overwrites the stored one, nulls included. An unset
 * managerId arrives as 0 and becomes ManagerId(0), which no ForSelf ownership check accepts.
 */
package com.brivitra.domain.agent.service.model;

import lombok.Getter;
import lombok.Setter;

import java.math.BigDecimal;

/**
 * 编辑运营商
 */
@Getter
@Setter
public class UpdateAgent {

    private long id;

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

    private Integer province;

    private Integer city;

    private String address;

    /**
     * 服务经理id
     */
    private long managerId;

    /**
     * 系统成本
     */
    private BigDecimal payProrata;
}
