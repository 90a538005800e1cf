package com.brivitra.promote.query.condition;

/**
 * 通道佣金明细查询条件（按运营商和支付通道分行）
 */
public class PayChannelCommissionDetailCondition extends CommissionCondition {
}
