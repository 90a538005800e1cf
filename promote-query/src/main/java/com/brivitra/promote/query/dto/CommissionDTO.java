/*
 * Holds one statistics snapshot of promotion amounts, refunds, estimated commission and bonuses as
 * BigDecimal values, tied to a count time, and Lombok @Data generates the accessors and value
 * equality.
 */
package com.brivitra.promote.query.dto;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class CommissionDTO {

    /**
     * 统计时间
     */
    private Date countTime;


    /**
     * 推广总交易金额
     */
    private BigDecimal realOrderAmount;


    /**
     * 推广总退款金额
     */
    private BigDecimal refundPrice;


    /**
     * 实时推广净交易金额
     */
    private BigDecimal realAmount;


    /**
     * 预估佣金
     */
    private BigDecimal commission;


    /**
     * 预估奖励
     */
    private BigDecimal bonus;


    /**
     * 预估非直接推广奖励
     */
    private BigDecimal subBonus;

}
