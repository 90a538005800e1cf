package com.brivitra.promote.query.dto;

import lombok.Data;

import java.util.Date;

/**
 * 运营商的账号和业务员
 */
@Data
public class AgentManagerDTO {

    private Long id;

    private String name;

    private String mobilePhone;

    private Byte sex;

    private String roleCode;

    private Boolean enable;

    private Date createTime;
}
