/*
 * Row of in_agent_manager for all account kinds, with Lombok-generated accessors; roleCode tells
 * the kinds apart.
 */
package com.brivitra.partner.platform.model;

import lombok.Data;

import java.util.Date;

/**
 * 表 in_agent_manager：业务员、客服和运营商/渠道商的账号，roleCode 区分
 */
@Data
public class InAgentManager {

    private Long id;

    /**
     * Links the account to its in_agent row.
     */
    private Long agentId;

    private String name;

    private String mobilePhone;

    private String password;

    private Byte sex;

    private String roleCode;

    private Boolean enable;

    private Date createTime;
}
