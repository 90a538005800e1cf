package com.brivitra.promote.query.dto;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 推广商商户流水概况
 */
@Data
public class SubAgentMerchantOrderOverviewDTO {

    /**
     * 商户id
     */
    private Long merchantId;

    /**
     * 商户名称
     */
    private String merchantName;

    /**
     * 推广商名称
     */
    private String subAgentName;

    /**
     * 业务员名称
     */
    private String managerName;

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
