/*
 * Getter/setter bean for an agent's details: identity and contact data, two Float share ratios,
 * level, term, join and end dates, manager and parent-agent links, and province and city codes.
 */
package com.brivitra.promote.query.dto;

import lombok.Getter;
import lombok.Setter;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 功能描述 : 运营商类
 */


@Getter
@Setter
public class AgentDetailDTO {

    private Long id;

    private Integer status;

    private String companyName;

    private String name;

    private String mobilePhone;

    private Float prorata;

    private Float  prorataAlipay;

    private Integer level;

    private Date joinTime;

    private Date endTime;

    private Long managerId;

    private String managerName;

    private Long parAgentId;

    private Integer term;
    //私人公司名称
    private String perCompanyName;

    private String perPhone;

    private String address;

    private Integer province;

    private Integer city;

    /**
     * Held as BigDecimal, unlike the Float ratios above, so exact decimal values are kept.
     */
    private BigDecimal payProrata;

}
