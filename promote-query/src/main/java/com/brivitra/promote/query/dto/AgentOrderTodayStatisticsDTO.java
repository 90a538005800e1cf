package com.brivitra.promote.query.dto;

import lombok.Data;

/**
 * 功能描述 : 统计运营商的商家的今日订单
 */
@Data
public class AgentOrderTodayStatisticsDTO {

    //今日订单数量
    private Integer todayOrderCount;

    //今日交易金额
    private String todayAmount;
}
