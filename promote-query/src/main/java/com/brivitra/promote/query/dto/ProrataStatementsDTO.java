package com.brivitra.promote.query.dto;

import lombok.Data;

import java.math.BigDecimal;

/**
 * 分账单明细（按支付方式汇总）
 */
@Data
public class ProrataStatementsDTO {
    /**
     * 运营商id
     */
    private Long agentId;
    /**
     * 渠道商id
     */
    private Long subAgentId;
    /**
     * 商户id
     */
    private Long merchantId;
    /**
     * 支付方式：1 微信, 2 支付宝, 3 翼支付
     */
    private Integer payEntry;
    /**
     * 交易笔数
     */
    private Integer transactionNumber;
    /**
     * 交易金额
     */
    private BigDecimal totalAmount;
    /**
     * 分账金额
     */
    private BigDecimal prorataAmount;
}
