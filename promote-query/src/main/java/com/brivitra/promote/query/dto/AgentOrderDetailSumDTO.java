package com.brivitra.promote.query.dto;

/**
 * 订单明细汇总
 */
public class AgentOrderDetailSumDTO extends AgentOrderOverviewSumDTO {
}
