/*
 * MyBatis mapper with two fee-rate setting queries, basic and senior, sharing one filter of ISV
 * id, pay channel id and pay entry, each bound under its @Param name.
 */
package com.brivitra.promote.query.dal.mapper;

import com.brivitra.promote.query.dto.IsvFeeRateSettingDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface IsvFeeRateDalMapper {

    List<IsvFeeRateSettingDTO> searchBasicSettingByIsvId(@Param("isvId") Long isvId, @Param("payChannelId") Integer payChannelId, @Param("payEntry") Byte payEntry);

    List<IsvFeeRateSettingDTO> searchSeniorSettingByIsvId(@Param("isvId") Long isvId, @Param("payChannelId") Integer payChannelId, @Param("payEntry") Byte payEntry);

}
