/*
 * Value-type number of a merchant fee-rate setting whose equality compares only the wrapped long.
 */
package com.brivitra.domain.settlement.model;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;

/**
 * 商户费率设置编号
 */
@Getter
@EqualsAndHashCode
@AllArgsConstructor
public class MerchantFeeRateSettingId {

    private final long id;
}
