/*
 * Value-type number of an ISV fee-rate setting whose equality compares only the wrapped long.
 */
package com.brivitra.domain.settlement.model;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;

/**
 * 服务商费率设置编号
 */
@Getter
@EqualsAndHashCode
@AllArgsConstructor
public class IsvFeeRateSettingId {

    private final long id;
}
