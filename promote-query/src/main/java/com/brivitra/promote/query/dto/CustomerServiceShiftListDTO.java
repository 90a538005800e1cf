/*
 * Lombok @Data id-and-name pair, reused for people and for agents alike.
 */
package com.brivitra.promote.query.dto;

import lombok.Data;

/**
 * 可接手的客服，或客服名下的运营商/渠道商
 */
@Data
public class CustomerServiceShiftListDTO {

    private Long id;

    private String name;
}
