/*
 * WeChat configuration of a service provider, made of its id plus the new share ratio and
 * effective time held by IsvProrata.
 */
package com.brivitra.domain.wxisv.model;

import com.brivitra.domain.isv.model.IsvProrata;

import lombok.Getter;

import java.util.Date;

/**
 * 服务商的微信配置
 */
@Getter
public class WxIsv extends IsvProrata {

    private final WxIsvId id;

    /**
     * Hands the ratio and time to IsvProrata; only the id is kept here.
     */
    public WxIsv(WxIsvId id, Double newProrata, Date effectTime) {
        super(newProrata, effectTime);
        this.id = id;
    }
}
