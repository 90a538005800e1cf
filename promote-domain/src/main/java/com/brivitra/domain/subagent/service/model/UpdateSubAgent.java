/*
 * Request to overwrite a sub-agent's editable fields; status and owning agent are not part of it.
 */
package com.brivitra.domain.subagent.service.model;

import lombok.Getter;
import lombok.Setter;

import java.math.BigDecimal;

/**
 * 修改渠道商
 */
@Getter
@Setter
public class UpdateSubAgent {

    /**
     * Selects the sub-agent to load. A request that never sets it asks for id 0.
     */
    private long id;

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

    private Integer province;

    private Integer city;

    private String address;

    /**
     * 客户经理id
     */
    private long managerId;

    /**
     * 商家缴费提成比例
     */
    private BigDecimal payProrata;
}
