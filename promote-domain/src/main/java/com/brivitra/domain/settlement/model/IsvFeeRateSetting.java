/*
 * Immutable fee-rate setting of one service provider for one pay route; a null id makes the
 * service insert it as new.
 */
package com.brivitra.domain.settlement.model;

import com.brivitra.domain.isv.model.IsvId;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 服务商费率设置，id 为空时是新的设置
 */
@Getter
@AllArgsConstructor
public class IsvFeeRateSetting {

    private final IsvFeeRateSettingId id;

    private final IsvId isvId;

    private final Pay pay;

    private final FeeRate feeRate;
}
