/*
 * Holds the same six totals as the pay-entry overview, without its countTime and payEntry fields;
 * Lombok generates the accessors.
 */
package com.brivitra.promote.query.dto;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class MerchantOrderPayEntryOverviewSumDTO {

    private BigDecimal amount;

    private Integer orderCount;

    private BigDecimal discount;

    private BigDecimal realPayAmount;

    private BigDecimal refundAmount;

    private BigDecimal refundCount;
}
