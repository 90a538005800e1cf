/*
 * Carries one day's dashboard figures: order count, turnover, sub-agent earnings, new agents and
 * merchants, plus the total merchant count.
 */
package com.brivitra.promote.query.dto;

import lombok.Data;

import java.math.BigDecimal;

/**
 * Lombok generates the accessors, equals, hashCode and toString; boxed fields stay null when
 * unset.
 */
@Data
public class SubAgentStatisticsDTO {

    /**
     * 今日大盘订单总数
     */
    private Integer todayOrderCount;

    /**
     * 今日总营业额
     */
    private BigDecimal todayAmount;

    /**
     *  今日下级代理商收益
     */
    private BigDecimal todaySubAgentEarnings;

    /**
     * 今日新增二级代理商数量
     */
    private Integer todayAgentCount;

    /**
     * 商家总数
     */
    private Integer totalMerchantCount;

    /**
     * 今日新增商家数量
     */
    private Integer todayMerchantCount;
}
