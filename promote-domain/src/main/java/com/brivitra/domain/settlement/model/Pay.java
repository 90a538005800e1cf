/*
 * Immutable pay route that a fee-rate setting applies to: channel, pay entry and an optional pay
 * type.
 */
package com.brivitra.domain.settlement.model;

import com.brivitra.domain.PayChannelId;
import com.brivitra.domain.shared.model.PayEntry;
import com.brivitra.domain.shared.model.PayType;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 支付方：支付通道、支付通道编码和支付类型（基本设置无支付类型）
 */
@Getter
@AllArgsConstructor
public class Pay {

    private final PayChannelId payChannelId;

    private final PayEntry payEntry;

    /**
     * Null for a basic setting; FeeRateSettingRecords then stores a null pay type.
     */
    private final PayType payType;
}
