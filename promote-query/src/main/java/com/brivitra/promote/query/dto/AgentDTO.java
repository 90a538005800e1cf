/*
 * Base agent list row with Lombok accessors; AgentCustomerSearchDTO extends it and
 * AgentCustomerDetailDTO extends that, so fields added here reach both customer service views.
 */
package com.brivitra.promote.query.dto;

import lombok.Getter;
import lombok.Setter;

import java.util.Date;

/**
 * 运营商列表项
 */
@Getter
@Setter
public class AgentDTO {

    private Long id;

    private String companyName;

    private String contact;

    private String contactPhone;

    private Integer level;

    private Integer status;

    private Date joinTime;

    private Date endTime;

    private Long managerId;

    private String managerName;

    private String customerServiceName;
}
