/*
 * Flat record of one fee-rate setting, whose null id tells the services to insert rather than
 * update.
 */
package com.brivitra.promote.dal.dto;

import lombok.AllArgsConstructor;
import lombok.Getter;

import java.math.BigDecimal;

/**
 * 服务商或商户的一条费率设置（写入 in_isv_fee_rate_setting / in_merchant_fee_rate_setting）
 */
@Getter
@AllArgsConstructor
public class FeeRateSettingDTO {

    /**
     * Null for a new setting; otherwise picks the row to update.
     */
    private Long id;

    /**
     * 服务商id或商户id
     */
    private long ownerId;

    /**
     * Filled from Pay's channel id by FeeRateSettingRecords.
     */
    private int payChannelId;

    private int payEntry;

    /**
     * 支付类型，基本设置为空
     */
    private Integer payType;

    private BigDecimal feeRate;

    private BigDecimal payFeeRate;

    private BigDecimal commissionRate;
}
