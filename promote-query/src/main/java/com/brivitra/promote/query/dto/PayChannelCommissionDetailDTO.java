package com.brivitra.promote.query.dto;

import lombok.Data;

import java.math.BigDecimal;

/**
 * 代理商有提成商户收益明细
 */
@Data
public class PayChannelCommissionDetailDTO {
    //代理商名称
    private String agentName;
    //支付渠道
    private String payChannelName;
    //交易金额
    private BigDecimal realOrderAmount;
    //退款金额
    private BigDecimal refundPrice;
    //实收金额
    private BigDecimal realAmount;
    //手续费
    private BigDecimal commission;
    //奖励金额
    private BigDecimal bonus;
    //归属收益
    private BigDecimal subBonus;

}
