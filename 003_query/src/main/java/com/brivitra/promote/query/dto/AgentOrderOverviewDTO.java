package com.brivitra.promote.query.dto;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 运营商订单概况（含其渠道商的商户订单）
 */
@Data
public class AgentOrderOverviewDTO {

    /**
     * 运营商id
     */
    private Long agentId;

    /**
     * 运营商名称
     */
    private String agentName;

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
