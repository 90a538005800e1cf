package com.brivitra.promote.query.condition;

import com.brivitra.commons.QueryCondition;
import lombok.Getter;
import lombok.Setter;

import java.util.Date;

/**
 * 商户按天、支付入口的交易汇总查询条件
 */
@Getter
@Setter
public class MerchantOrderPayEntryOverviewCondition extends QueryCondition {
    /**
     * 开始日期（含当天）
     */
    private Date startDate;
    /**
     * 结束日期（含当天）
     */
    private Date endDate;
    /**
     * 运营商id（其自己和其渠道商的商户）
     */
    private Long agentId;
    /**
     * 推广商id（其自己的商户）
     */
    private Long subAgentId;
    /**
     * 业务员id（商户的业务员）
     */
    private Long managerId;
}
