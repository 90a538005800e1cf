/*
 * Pending prorata and effective time inherited from IsvProrata, keyed by an immutable ALiIsvId set
 * at construction.
 */
package com.brivitra.domain.aliisv.model;

import com.brivitra.domain.isv.model.IsvProrata;

import lombok.Getter;

import java.util.Date;

/**
 * 服务商的支付宝配置
 */
@Getter
public class ALiIsv extends IsvProrata {

    private final ALiIsvId id;

    public ALiIsv(ALiIsvId id, Double newProrata, Date effectTime) {
        super(newProrata, effectTime);
        this.id = id;
    }
}
