/*
 * Immutable fee-rate setting of one merchant for one pay route; a null id makes
 * MerchantFeeRateSettingService insert it instead of updating it.
 */
package com.brivitra.domain.settlement.model;

import com.brivitra.domain.merchant.model.MerchantId;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 商户费率设置，id 为空时是新的设置
 */
@Getter
@AllArgsConstructor
public class MerchantFeeRateSetting {

    private final MerchantFeeRateSettingId id;

    private final MerchantId merchantId;

    private final Pay pay;

    private final FeeRate feeRate;
}
