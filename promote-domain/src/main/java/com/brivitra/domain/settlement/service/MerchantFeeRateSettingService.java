/*
 * Writes a merchant's fee-rate settings through FeeRateSettingDalDomainMapper, mirroring
 * IsvFeeRateSettingService on the merchant-named mapper methods. saveFeeRateSetting flattens the
 * setting with FeeRateSettingRecords and inserts when the setting has no id, otherwise updates.
 * The enable and disable methods switch all of the merchant's senior settings at once, with no
 * check that the merchant exists.
 */
package com.brivitra.domain.settlement.service;

import com.brivitra.domain.merchant.model.MerchantId;
import com.brivitra.domain.settlement.model.MerchantFeeRateSetting;
import com.brivitra.promote.dal.dto.FeeRateSettingDTO;
import com.brivitra.promote.dal.mapper.FeeRateSettingDalDomainMapper;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 商户费率设置
 */
@Service
public class MerchantFeeRateSettingService {

    private final FeeRateSettingDalDomainMapper feeRateSettingDalDomainMapper;

    @Autowired
    public MerchantFeeRateSettingService(FeeRateSettingDalDomainMapper feeRateSettingDalDomainMapper) {
        this.feeRateSettingDalDomainMapper = feeRateSettingDalDomainMapper;
    }

    /**
     * 保存费率设置：没有 id 时新增，有 id 时修改该商户的这条设置
     */
    public void saveFeeRateSetting(MerchantFeeRateSetting setting) {
        // The merchant id becomes ownerId, and the setting id, when present, becomes the record id
        // that picks the row to update.
        FeeRateSettingDTO record = FeeRateSettingRecords.toRecord(setting.getId() == null ? null : setting.getId().getId(),
                setting.getMerchantId().getId(), setting.getPay(), setting.getFeeRate());
        // A new MerchantFeeRateSetting built with a null id always goes to insert; any non-null
        // id, even one that matches no row, goes to update.
        if (record.getId() == null) {
            feeRateSettingDalDomainMapper.insertMerchantSetting(record);
        } else {
            feeRateSettingDalDomainMapper.updateMerchantSetting(record);
        }
    }

    /**
     * 启用该商户的高级费率设置
     */
    public void enableSeniorSetting(MerchantId merchantId) {
        // Passes true to the shared toggle; disableSeniorSetting differs only in passing false.
        feeRateSettingDalDomainMapper.updateMerchantSeniorEnableSetting(merchantId.getId(), true);
    }

    /**
     * 停用该商户的高级费率设置
     */
    public void disableSeniorSetting(MerchantId merchantId) {
        feeRateSettingDalDomainMapper.updateMerchantSeniorEnableSetting(merchantId.getId(), false);
    }
}
