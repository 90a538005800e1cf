package com.brivitra.promote.query.dto;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * 订单明细
 */
@Data
public class AgentOrderDetailDTO {

    /**
     * 订单号
     */
    private String orderNo;

    /**
     * 商户名称
     */
    private String merchantName;

    /**
     * 商户所属运营商/渠道商名称
     */
    private String agentName;

    /**
     * 支付入口：1 微信, 2 支付宝, 3 翼支付
     */
    private Integer payEntry;

    /**
     * 支付方式：1 扫码, 2 刷卡
     */
    private Integer payType;

    /**
     * 交易金额
     */
    private BigDecimal amount;

    /**
     * 优惠
     */
    private BigDecimal discount;

    /**
     * 实际支付金额
     */
    private BigDecimal realPayAmount;

    /**
     * 退款金额
     */
    private BigDecimal refundAmount;

    /**
     * 下单时间
     */
    private Date createTime;
}
