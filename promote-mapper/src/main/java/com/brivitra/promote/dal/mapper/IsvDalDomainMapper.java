/*
 * Reads and updates the pending share ratio and effective time of a provider's Alipay and WeChat
 * configurations.
 */
package com.brivitra.promote.dal.mapper;

import com.brivitra.promote.dal.dto.IsvProrataDTO;

import java.util.Date;

import org.apache.ibatis.annotations.Param;

/**
 * 服务商的支付宝配置（in_ali_isv）与微信配置（in_wx_isv）
 */
public interface IsvDalDomainMapper {

    /**
     * Alipay counterpart of selectWxIsvProrata.
     */
    IsvProrataDTO selectALiIsvProrata(long id);

    int updateALiIsvProrata(@Param("id") long id, @Param("newProrata") Double newProrata, @Param("effectTime") Date effectTime);

    /**
     * Returns null when no WeChat configuration matches the id.
     */
    IsvProrataDTO selectWxIsvProrata(long id);

    int updateWxIsvProrata(@Param("id") long id, @Param("newProrata") Double newProrata, @Param("effectTime") Date effectTime);
}
