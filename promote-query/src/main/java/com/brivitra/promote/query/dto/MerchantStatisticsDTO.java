/*
 * Holds the total merchant count alongside today's count; Lombok generates the getters and
 * setters.
 */
package com.brivitra.promote.query.dto;

import lombok.Data;

@Data
public class MerchantStatisticsDTO {

    private Integer totalMerchantCount;

    private Integer todayMerchantCount;
}
