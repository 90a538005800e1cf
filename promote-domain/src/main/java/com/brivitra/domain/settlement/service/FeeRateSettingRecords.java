/*
 * Non-instantiable helper that both fee-rate services use to flatten a setting into the
 * FeeRateSettingDTO passed to the mapper.
 */
package com.brivitra.domain.settlement.service;

import com.brivitra.domain.settlement.model.FeeRate;
import com.brivitra.domain.settlement.model.Pay;
import com.brivitra.promote.dal.dto.FeeRateSettingDTO;

/**
 * 费率设置转为表记录
 */
final class FeeRateSettingRecords {

    private FeeRateSettingRecords() {
    }

    static FeeRateSettingDTO toRecord(Long id, long ownerId, Pay pay, FeeRate feeRate) {
        // Enums are stored by their numeric value, so PayEntry.ALIPAY becomes 2. A null pay type
        // stays null instead of throwing.
        return new FeeRateSettingDTO(id, ownerId, pay.getPayChannelId().getId(), pay.getPayEntry().value,
                pay.getPayType() == null ? null : pay.getPayType().value,
                feeRate.getFeeRate(), feeRate.getPayFeeRate(), feeRate.getCommissionRate());
    }
}
