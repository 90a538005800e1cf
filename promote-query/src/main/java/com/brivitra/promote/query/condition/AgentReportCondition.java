package com.brivitra.promote.query.condition;

import com.brivitra.commons.QueryCondition;
import lombok.Data;

import java.util.Date;

/**
 * 运营商对账查询条件：统计每个运营商（一级）直属商户在 startDate 到 endDate（按天，含两端）之间的订单金额（amount），
 * 占比为该运营商金额占全部运营商同类金额的比例（0~1，四位小数）
 */
@Data
public class AgentReportCondition extends QueryCondition {
    /**
     * 运营商名称
     */
    private String agentName;
    /**
     * 开始日期
     */
    private Date startDate;
    /**
     * 结束日期
     */
    private Date endDate;
}
