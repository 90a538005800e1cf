package com.brivitra.promote.query.condition;

/**
 * 通道佣金概览查询条件
 */
public class PayChannelOverviewCondition extends CommissionCondition {
}
