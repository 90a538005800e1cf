/*
 * Lombok @Data row for one of a manager's merchants, linked to its owner through agentId.
 */
package com.brivitra.promote.query.dto;

import lombok.Data;

import java.util.Date;

/**
 * 业务员名下的商户
 */
@Data
public class ManagerSearchMerchantDTO {

    private Long id;

    private String name;

    private Long agentId;

    private Integer status;

    private Date createTime;
}
