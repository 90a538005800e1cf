package com.brivitra.promote.query.condition;

import com.brivitra.commons.QueryCondition;
import lombok.Getter;
import lombok.Setter;

import java.util.Date;

/**
 * 佣金查询条件：统计日期段（含首尾两天），运营商（服务商查询时可空），业务员（只看其负责的运营商）
 */
@Getter
@Setter
public class CommissionCondition extends QueryCondition {
    /**
     * 开始时间
     */
    private Date startDate;
    /**
     * 结束时间
     */
    private Date endDate;
    /**
     * 运营商id
     */
    private Long agentId;
    /**
     * 业务员id
     */
    private Long managerId;
}
