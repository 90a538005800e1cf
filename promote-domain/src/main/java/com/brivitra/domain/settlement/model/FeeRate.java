/*
 * Immutable trio of rates kept together as one setting: transaction fee rate, channel fee rate and
 * commission rate.
 */
package com.brivitra.domain.settlement.model;

import lombok.AllArgsConstructor;
import lombok.Getter;

import java.math.BigDecimal;

/**
 * 费率：交易费率、通道费率、分佣比例
 */
@Getter
@AllArgsConstructor
public class FeeRate {

    private final BigDecimal feeRate;

    private final BigDecimal payFeeRate;

    private final BigDecimal commissionRate;
}
