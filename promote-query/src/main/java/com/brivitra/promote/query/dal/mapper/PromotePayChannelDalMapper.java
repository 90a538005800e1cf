/*
 * MyBatis mapper listing pay channels, either with no filter or by one merchant id.
 */
package com.brivitra.promote.query.dal.mapper;

import com.brivitra.promote.query.dto.PayChannelDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PromotePayChannelDalMapper {

    List<PayChannelDTO> listAll();

    List<PayChannelDTO> listMerchant(@Param("merchantId") Long merchantId);
}
