/*
 * Base for provider payment configurations, holding a pending prorata and the time it takes
 * effect. Subclasses set both through the constructor, and updateInfo replaces both together, so
 * neither changes on its own.
 */
package com.brivitra.domain.isv.model;

import lombok.AllArgsConstructor;
import lombok.Getter;

import java.util.Date;

/**
 * 服务商支付配置（支付宝、微信）的分成比例：待生效的新比例及其生效时间
 */
@Getter
@AllArgsConstructor
public abstract class IsvProrata {

    private Double newProrata;

    private Date effectTime;

    /**
     * 设置新的分成比例及其生效时间
     */
    public void updateInfo(Double newProrata, Date effectTime) {
        this.newProrata = newProrata;
        this.effectTime = effectTime;
    }
}
