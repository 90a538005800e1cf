package com.brivitra.promote.query.condition;

import com.brivitra.commons.QueryCondition;
import lombok.Getter;
import lombok.Setter;

import java.util.Date;

/**
 * 渠道商佣金查询条件：统计日期段（含首尾两天），渠道商，业务员（只看其负责的渠道商）
 */
@Getter
@Setter
public class SubAgentCommissionCondition extends QueryCondition {
    /**
     * 开始时间
     */
    private Date startDate;
    /**
     * 结束时间
     */
    private Date endDate;
    /**
     * 渠道商id
     */
    private Long subAgentId;
    /**
     * 业务员id
     */
    private Long managerId;
}
