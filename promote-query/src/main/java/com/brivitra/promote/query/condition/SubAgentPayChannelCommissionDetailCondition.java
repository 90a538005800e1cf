package com.brivitra.promote.query.condition;

/**
 * 渠道商通道佣金明细查询条件（按商户和支付通道分行）
 */
public class SubAgentPayChannelCommissionDetailCondition extends SubAgentCommissionCondition {
}
