/*
 * Describes a fee-rate update for one merchant's channel and pay type and records the operator;
 * Lombok @Data also generates equals, hashCode and toString over every field.
 */
package com.brivitra.promote.application.command;

import lombok.Data;

import java.math.BigDecimal;

@Data
public class UpdateMerchantFeeRateCommand {

    /**
     * 主键
     */
    private Long id;

    /**
     * 商户id
     */
    private Long merchantId;

    private Integer payChannelId;
    /**
     * 支付通道编码
     */
    private Byte payEntry;

    /**
     * 支付类型编码
     */
    private Byte payType;

    /**
     * 交易费率
     */
    private BigDecimal feeRate;

    /**
     * 通道费率
     */
    private BigDecimal payFeeRate;

    /**
     * 分佣比例
     */
    private BigDecimal commissionRate;

    /**
     * 操作人id
     */
    private Long managerId;
}
