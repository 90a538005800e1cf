/*
 * Holds summary totals for the prorata amount list: transaction count, trade amount, total split,
 * and the agent, subordinate and merchant-payment shares.
 */
package com.brivitra.promote.query.dto;

import lombok.Data;

import java.math.BigDecimal;

/**
 * 分成统计
 */
@Data
public class ProrataAmountStatisticDTO {
    /**
     * 分成金额列表总交易笔数
     */
    private Integer transactionNumber;
    /**
     * 总交易金额
     */
    private BigDecimal totalAmount;
    /**
     * 分成金额列表汇总分成金额
     */
    private BigDecimal totalProrataAmount;
    /**
     * 代理商分成金额
     */
    private BigDecimal prorataAmount;
    /**
     * 下级代理商分成金额
     */
    private BigDecimal subordinateProrataAmount;
    /**
     * 商家缴费分成金额
     */
    private BigDecimal payProrata;

    /**
     * Starts every total except payProrata at zero so callers can add onto them directly;
     * payProrata stays null until it is set.
     */
    public ProrataAmountStatisticDTO() {
        this.transactionNumber = 0;
        this.totalAmount = BigDecimal.ZERO;
        this.totalProrataAmount = BigDecimal.ZERO;
        this.prorataAmount = BigDecimal.ZERO;
        this.subordinateProrataAmount = BigDecimal.ZERO;
    }
}
