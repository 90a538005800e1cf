/*
 * One merchant listed under an agent, with its manager's id and display name and its creation
 * time, through Lombok accessors.
 */
package com.brivitra.promote.query.dto;

import lombok.Getter;
import lombok.Setter;

import java.util.Date;

/**
 * 运营商名下的商户
 */
@Getter
@Setter
public class AgentMerchantDTO {

    private Long id;

    private String name;

    /**
     * 1 待审核, 2 审核通过
     */
    private Integer status;

    private Long managerId;

    private String managerName;

    private Date createTime;
}
