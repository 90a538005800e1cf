package com.brivitra.promote.query.condition;

import lombok.Getter;
import lombok.Setter;

/**
 * 通道佣金概览查询条件
 */
@Getter
@Setter
public class PayChannelOverviewCondition extends CommissionCondition {
    /**
     * 支付通道id：运营商概览只统计这一个通道；服务商概览不用它，每个通道一行
     */
    private Integer payChannelId;
}
