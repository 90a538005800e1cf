/*
 * Lombok @Data holder of a pay channel's integer id and its name.
 */
package com.brivitra.promote.query.dto;

import lombok.Data;

/**
 * 支付通道
 */
@Data
public class PayChannelDTO {

    private Integer id;

    private String name;
}
