package com.brivitra.promote.query.condition;

import lombok.Getter;
import lombok.Setter;

/**
 * 渠道商通道佣金概览查询条件
 */
@Getter
@Setter
public class SubAgentPayChannelOverviewCondition extends SubAgentCommissionCondition {
    /**
     * 支付通道id：只统计这一个通道
     */
    private Integer payChannelId;
}
