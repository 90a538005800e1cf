package com.brivitra.promote.query.dal.mapper;

import com.brivitra.promote.query.dto.WxIsvDTO;
import com.brivitra.promote.query.dto.WxIsvInfoDTO;

import java.util.List;

/**
 * Neither the list nor the count takes arguments, so the caller cannot filter or page either.
 */
public interface WxIsvDalMapper {

    /**
     * 列出全部微信服务商
     * @return 服务商列表
     */
    List<WxIsvDTO> searchWxIsvList();

    /**
     * 列表总数查询
     * @return 总数
     */
    int searchWxIsvCount();

    /**
     * 查询微信服务商详细信息
     * @param isvId 服务商id
     * @return 信息
     */
    WxIsvInfoDTO searchWxIsvInfo(Long isvId);

}
