/*
 * Lombok @Data row for an agent or sub agent under a manager, with its contact, status and
 * creation time for listing.
 */
package com.brivitra.promote.query.dto;

import lombok.Data;

import java.util.Date;

/**
 * 业务员名下的运营商/渠道商（渠道商的 parAgentId 为其运营商）
 */
@Data
public class ManagerSearchAgentDTO {

    private Long id;

    private Long parAgentId;

    private String companyName;

    private String name;

    private String mobilePhone;

    private Integer status;

    private Date createTime;
}
