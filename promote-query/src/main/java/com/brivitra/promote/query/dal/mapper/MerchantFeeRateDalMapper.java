/*
 * MyBatis mapper mirroring the ISV fee-rate queries for merchants: basic and senior settings
 * filtered by merchant id, pay channel id and pay entry, each bound under its @Param name.
 */
package com.brivitra.promote.query.dal.mapper;

import com.brivitra.promote.query.dto.MerchantFeeRateSettingDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface MerchantFeeRateDalMapper {

    List<MerchantFeeRateSettingDTO> searchBasicSettingByMerchantId(@Param("merchantId") Long merchantId, @Param("payChannelId") Integer payChannelId, @Param("payEntry") Byte payEntry);

    List<MerchantFeeRateSettingDTO> searchSeniorSettingByMerchantId(@Param("merchantId") Long merchantId, @Param("payChannelId") Integer payChannelId, @Param("payEntry") Byte payEntry);

}
