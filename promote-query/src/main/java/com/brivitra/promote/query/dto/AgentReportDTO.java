/*
 * Carries one row of a per-agent transaction report: merchant counts, WeChat, Alipay and total
 * amounts, and their share ratios, all as boxed values that stay null until set. Every field has a
 * hand-written getter and setter that reads or stores the value as is, with no checks and no
 * derived values, so the ratios are whatever the caller puts in.
 */
package com.brivitra.promote.query.dto;

/**
 * Unlike the other DTOs here it uses no Lombok, so it has no generated equals, hashCode or
 * toString and keeps Object's identity-based versions.
 */
public class AgentReportDTO {
    /**
     * 代理商名称
     */
    private String agentName;

    /**
     * 代理商所有商户数量
     */
    private Integer allNnmberMerchant;

    /**
     * 代理商有交易的商户数量
     */
    private Integer numberMerchant;

    /**
     * 微信交易金额
     */
    private Float wxOrderAmount;

    /**
     * 支付宝交易金额
     */
    private Float aliOrderAmount;

    /**
     * 总交易金额
     */
    private Float bestOrderAmount;

    /**
     * 微信交易额占比
     */
    private Float wxprorata;

    /**
     * 支付宝交易额占比
     */
    private Float aliprorata;

    /**
     * 总交易占比
     */
    private Float bestprorata;





    /**
     * Getters return the stored boxed value, so an unset count or amount comes back as null, and
     * unboxing it into a primitive would throw.
     */
    public String getAgentName() {
        return agentName;
    }

    public Integer getAllNnmberMerchant() {
        return allNnmberMerchant;
    }

    public Integer getNumberMerchant() {
        return numberMerchant;
    }

    public Float getWxOrderAmount() {
        return wxOrderAmount;
    }

    public Float getAliOrderAmount() {
        return aliOrderAmount;
    }

    public Float getBestOrderAmount() {
        return bestOrderAmount;
    }

    public Float getWxprorata() {
        return wxprorata;
    }

    public Float getAliprorata() {
        return aliprorata;
    }

    public Float getBestprorata() {
        return bestprorata;
    }

    /**
     * Setters do not recompute anything, so changing an amount leaves the matching ratio
     * untouched.
     */
    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setAllNnmberMerchant(Integer allNnmberMerchant) {
        this.allNnmberMerchant = allNnmberMerchant;
    }

    public void setNumberMerchant(Integer numberMerchant) {
        this.numberMerchant = numberMerchant;
    }

    public void setWxOrderAmount(Float wxOrderAmount) {
        this.wxOrderAmount = wxOrderAmount;
    }

    public void setAliOrderAmount(Float aliOrderAmount) {
        this.aliOrderAmount = aliOrderAmount;
    }

    public void setBestOrderAmount(Float bestOrderAmount) {
        this.bestOrderAmount = bestOrderAmount;
    }

    public void setWxprorata(Float wxprorata) {
        this.wxprorata = wxprorata;
    }

    public void setAliprorata(Float aliprorata) {
        this.aliprorata = aliprorata;
    }

    public void setBestprorata(Float bestprorata) {
        this.bestprorata = bestprorata;
    }
}
