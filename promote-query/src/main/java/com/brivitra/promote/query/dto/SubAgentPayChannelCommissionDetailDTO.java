package com.brivitra.promote.query.dto;

import lombok.Data;

import java.math.BigDecimal;

/**
 * 下级代理商分成列表-分成列明细
 */
@Data
public class SubAgentPayChannelCommissionDetailDTO {
    //商户名称
    private String merchantName;
    //支付渠道
    private String payChannelName;
    //交易金额
    private BigDecimal realOrderAmount;
    //退款金额
    private BigDecimal refundPrice;
    //实收金额
    private BigDecimal realAmount;
    //成本金额
    private BigDecimal commission;
    //平台提成
    private BigDecimal subBonus;
}
