package com.brivitra.promote.query.condition;

/**
 * 渠道商通道佣金概览查询条件
 */
public class SubAgentPayChannelOverviewCondition extends SubAgentCommissionCondition {
}
