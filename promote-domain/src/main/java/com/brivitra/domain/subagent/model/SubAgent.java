/*
 * Mutable sub-agent built on AbstractAgent, adding its typed id and the WeChat and Alipay share
 * ratios.
 */
package com.brivitra.domain.subagent.model;

import com.brivitra.domain.agent.model.AbstractAgent;

import java.math.BigDecimal;

import lombok.Getter;
import lombok.Setter;

/**
 * 渠道商（parAgentId 为其运营商）
 */
@Getter
@Setter
public class SubAgent extends AbstractAgent {

    private SubAgentId id;

    /**
     * 微信分成比例
     */
    private BigDecimal prorata;

    /**
     * 支付宝分成比例
     */
    private BigDecimal prorataAlipay;

    /**
     * Sets both shares at once; the WeChat share goes into prorata, and null arguments overwrite
     * too.
     */
    public void updateProrata(BigDecimal prorataWx, BigDecimal prorataAlipay) {
        this.prorata = prorataWx;
        this.prorataAlipay = prorataAlipay;
    }
}
