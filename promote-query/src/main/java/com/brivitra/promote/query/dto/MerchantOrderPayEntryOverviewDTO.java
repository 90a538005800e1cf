package com.brivitra.promote.query.dto;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * 按支付入口统计的交易概览
 */
@Data
public class MerchantOrderPayEntryOverviewDTO {

    /**
     * 统计时间
     */
    private Date countTime;

    /**
     * 支付入口
     */
    private Integer payEntry;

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
