/*
 * Request data for editing an agent. Unlike the other fields, id and managerId are primitive
 * longs, so an unset value arrives as 0 instead of null. The other fields are nullable objects,
 * and payProrata is a BigDecimal.
 */
package com.brivitra.promote.application.command;

import lombok.Getter;
import lombok.Setter;

import java.math.BigDecimal;

@Getter
@Setter
public class UpdateAgentCommand {
    /**
     * 运营商id
     */
    private long id;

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
     * 服务经理id（业务员编辑时为当前业务员）
     */
    private long managerId;

    /**
     * 系统成本
     */
    private BigDecimal payProrata;

}
