package com.brivitra.promote.query.condition;

import lombok.Data;

/**
 * 分账额统计查询条件
 */
@Data
public class ProrataAmountStatisticQueryCondition {
    /**
     * 年
     */
    private Integer year;
    /**
     * 月
     */
    private Integer month;
    /**
     * 运营商id
     */
    private Long agentId;
    /**
     * 渠道商id（0 为运营商自己）
     */
    private Long subAgentId;
    /**
     * 业务员id：只统计该业务员负责的运营商/渠道商/商户
     */
    private Long managerId;
}
