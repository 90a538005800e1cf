/*
 * Writes a service provider's fee-rate settings through FeeRateSettingDalDomainMapper.
 * saveFeeRateSetting flattens the setting with FeeRateSettingRecords and picks insert or update by
 * whether it has an id. The two toggle methods switch all of the provider's senior settings at
 * once. No method checks that the provider exists.
 */
package com.brivitra.domain.settlement.service;

import com.brivitra.domain.isv.model.IsvId;
import com.brivitra.domain.settlement.model.IsvFeeRateSetting;
import com.brivitra.promote.dal.dto.FeeRateSettingDTO;
import com.brivitra.promote.dal.mapper.FeeRateSettingDalDomainMapper;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 服务商费率设置
 */
@Service
public class IsvFeeRateSettingService {

    /**
     * Shared with MerchantFeeRateSettingService; only the Isv-named mapper methods are called
     * here.
     */
    private final FeeRateSettingDalDomainMapper feeRateSettingDalDomainMapper;

    @Autowired
    public IsvFeeRateSettingService(FeeRateSettingDalDomainMapper feeRateSettingDalDomainMapper) {
        this.feeRateSettingDalDomainMapper = feeRateSettingDalDomainMapper;
    }

    /**
     * 保存费率设置：没有 id 时新增，有 id 时修改该服务商的这条设置
     */
    public void saveFeeRateSetting(IsvFeeRateSetting setting) {
        // A null setting id is passed on as a null record id, which is what chooses the insert
        // branch below.
        FeeRateSettingDTO record = FeeRateSettingRecords.toRecord(setting.getId() == null ? null : setting.getId().getId(),
                setting.getIsvId().getId(), setting.getPay(), setting.getFeeRate());
        // The update branch identifies the row by the record id; the ISV id travels only as
        // ownerId.
        if (record.getId() == null) {
            feeRateSettingDalDomainMapper.insertIsvSetting(record);
        } else {
            feeRateSettingDalDomainMapper.updateIsvSetting(record);
        }
    }

    /**
     * 启用该服务商的高级费率设置
     */
    public void enableSeniorSetting(IsvId isvId) {
        // One call flips the flag for every senior setting of this provider; disableSeniorSetting
        // differs only in passing false.
        feeRateSettingDalDomainMapper.updateIsvSeniorEnableSetting(isvId.getId(), true);
    }

    /**
     * 停用该服务商的高级费率设置
     */
    public void disableSeniorSetting(IsvId isvId) {
        feeRateSettingDalDomainMapper.updateIsvSeniorEnableSetting(isvId.getId(), false);
    }
}
