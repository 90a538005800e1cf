package com.brivitra.promote.query.condition;

import com.brivitra.commons.QueryCondition;
import lombok.Getter;
import lombok.Setter;

import java.util.Date;

/**
 * 运营商订单概况查询条件（按运营商汇总，含其渠道商的商户订单）
 */
@Getter
@Setter
public class AgentOrderOverviewCondition extends QueryCondition {
    /**
     * 开始日期（含当天）
     */
    private Date startDate;
    /**
     * 结束日期（含当天）
     */
    private Date endDate;
    /**
     * 业务员id（运营商的业务员）
     */
    private Long managerId;
}
