/*
 * Pairs a pay channel name with its BigDecimal commission amount.
 */
package com.brivitra.promote.query.dto;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 交易通道佣金
 */
@Data
public class PayChannelCommissionDTO {

    private String payChannelName;

    private BigDecimal commission;
}
