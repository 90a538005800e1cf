/*
 * Full agent record with Lombok @Data, returned by the single-agent lookup; the tests read it back
 * after creation and expect name to hold the contact, mobilePhone the contact phone and parAgentId
 * zero for an agent created without a parent.
 */
package com.brivitra.promote.query.dto;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 运营商信息
 */
@Data
public class AgentInfoDTO {

    private Long id;

    private Long parAgentId;

    private Integer status;

    private String companyName;

    /**
     * 联系人
     */
    private String name;

    private String mobilePhone;

    private Integer level;

    private Integer province;

    private Integer city;

    private String address;

    private Long managerId;

    private String managerName;

    private Long customerServiceId;

    private BigDecimal prorata;

    private BigDecimal prorataAlipay;

    private BigDecimal payProrata;

    private BigDecimal bonusRate;

    private Date joinTime;

    private Date endTime;

    private Date createTime;
}
