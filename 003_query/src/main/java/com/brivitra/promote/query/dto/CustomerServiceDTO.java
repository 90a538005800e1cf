package com.brivitra.promote.query.dto;

import lombok.Data;

import java.util.Date;

/**
 * 客服
 */
@Data
public class CustomerServiceDTO {

    private Long id;

    private String name;

    private String mobilePhone;

    private Byte sex;

    private Boolean enable;

    private Date createTime;
}
