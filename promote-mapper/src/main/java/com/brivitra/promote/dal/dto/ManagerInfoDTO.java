/*
 * Manager account data with the same fields as InAgentManager except password.
 */
package com.brivitra.promote.dal.dto;

import lombok.Data;

import java.util.Date;

/**
 * 业务员/客服/账号信息
 */
@Data
public class ManagerInfoDTO {

    private Long id;

    private Long agentId;

    private String name;

    private String mobilePhone;

    private Byte sex;

    private String roleCode;

    private Boolean enable;

    private Date createTime;
}
