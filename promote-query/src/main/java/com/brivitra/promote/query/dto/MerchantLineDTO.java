/*
 * Holds a date-time string paired with new and current counts; Lombok generates the accessors.
 */
package com.brivitra.promote.query.dto;

import lombok.Data;

@Data
public class MerchantLineDTO {
    private String dateTime;

    private Integer newCount;

    private Integer currentCount;
}
