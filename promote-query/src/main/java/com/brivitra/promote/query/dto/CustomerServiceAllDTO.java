/*
 * Lombok @Data holder; each person carries only an id and a phone.
 */
package com.brivitra.promote.query.dto;

import lombok.Data;

/**
 * 客服的id和手机号
 */
@Data
public class CustomerServiceAllDTO {

    private Long id;

    private String mobilePhone;
}
