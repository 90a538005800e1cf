/*
 * Describes a fee-rate update for one service provider's payment channel and pay type, with the
 * same rate fields as the merchant command but no operator id.
 */
package com.brivitra.promote.application.command;

import lombok.Getter;
import lombok.Setter;

import java.math.BigDecimal;

@Getter
@Setter
public class UpdateIsvFeeRateCommand {

    /**
     * 主键
     */
    private Long id;

    /**
     * 服务商id
     */
    private Long isvId;

    /**
     * 支付通道
     */
    private  Integer payChannelId;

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
}
