/*
 * Holds merchant transaction totals: amount, discount, real-paid and refund sums as BigDecimal,
 * with order count as Integer and refund count as BigDecimal.
 */
package com.brivitra.promote.query.dto;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 商户交易汇总
 */
@Data
public class MerchantOrderOverviewSumDTO {

    private BigDecimal amount;

    private Integer orderCount;

    private BigDecimal discount;

    private BigDecimal realPayAmount;

    private BigDecimal refundAmount;

    private BigDecimal refundCount;
}
