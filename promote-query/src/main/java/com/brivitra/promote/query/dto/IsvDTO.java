/*
 * Lombok @Data holder of an id and a display name.
 */
package com.brivitra.promote.query.dto;

import lombok.Data;

/**
 * 支付服务商
 */
@Data
public class IsvDTO {

    private Long id;

    private String name;
}
