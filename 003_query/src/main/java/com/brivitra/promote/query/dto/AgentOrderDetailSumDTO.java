package com.brivitra.promote.query.dto;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 订单明细汇总
 */
@Data
public class AgentOrderDetailSumDTO {

    /**
     * 总交易额
     */
    private BigDecimal amount;

    /**
     * 交易笔数
     */
    private Integer orderCount;

    /**
     * 总优惠
     */
    private BigDecimal discount;

    /**
     * 实际支付金额
     */
    private BigDecimal realPayAmount;

    /**
     * 退款金额
     */
    private BigDecimal refundAmount;

    /**
     * 退款笔数
     */
    private BigDecimal refundCount;
}
