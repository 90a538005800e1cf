/*
 * Lombok @Data totals for agents' orders: amount, discount, paid and refunded sums, and order and
 * refund counts.
 */
package com.brivitra.promote.query.dto;

import lombok.Data;

import java.math.BigDecimal;

/**
 * 功能描述 : 代理商订单汇总
 */
@Data
public class AgentOrderOverviewSumDTO {
    private BigDecimal amount;

    private Integer orderCount;

    //优惠
    private BigDecimal discount;

    private BigDecimal realPayAmount;

    private BigDecimal refundAmount;

    private BigDecimal refundCount;
}
