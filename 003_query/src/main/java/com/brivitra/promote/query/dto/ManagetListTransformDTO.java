package com.brivitra.promote.query.dto;

import lombok.Data;

import java.util.Date;

/**
 * 业务员列表的一行
 */
@Data
public class ManagetListTransformDTO {

    private Long id;

    private String name;

    private String mobilePhone;

    private Byte sex;

    private Boolean enable;

    private Date createTime;
}
