/*
 * MyBatis mapper for ISV and merchant fee-rate settings, with the same four operations for each
 * owner kind.
 */
package com.brivitra.promote.dal.mapper;

import com.brivitra.promote.dal.dto.FeeRateSettingDTO;

import org.apache.ibatis.annotations.Param;

/**
 * 服务商与商户的费率设置
 */
public interface FeeRateSettingDalDomainMapper {

    /**
     * Used when the setting has a null id.
     */
    int insertIsvSetting(FeeRateSettingDTO setting);

    /**
     * 按 id 修改该服务商的一条设置
     */
    int updateIsvSetting(FeeRateSettingDTO setting);

    /**
     * 开启或关闭服务商全部高级设置
     */
    int updateIsvSeniorEnableSetting(@Param("isvId") long isvId, @Param("enableSetting") boolean enableSetting);

    /**
     * Used when the setting has a null id.
     */
    int insertMerchantSetting(FeeRateSettingDTO setting);

    /**
     * 按 id 修改该商户的一条设置
     */
    int updateMerchantSetting(FeeRateSettingDTO setting);

    /**
     * 开启或关闭商户全部高级设置
     */
    int updateMerchantSeniorEnableSetting(@Param("merchantId") long merchantId, @Param("enableSetting") boolean enableSetting);
}
