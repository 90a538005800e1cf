/*
 * Lombok @Data id-and-name pair shared by several transfer pick lists.
 */
package com.brivitra.promote.query.dto;

import lombok.Data;

/**
 * 可转移的商户/运营商/渠道商，或可接手的业务员
 */
@Data
public class ManagerShiftListDTO {

    private Long id;

    private String name;
}
