package com.brivitra.promote.query.condition;

import com.brivitra.commons.QueryCondition;
import lombok.Data;

/**
 * 分账额列表查询条件
 */
@Data
public class ProrataAmountListQueryCondition extends QueryCondition {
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
     * 渠道商id（运营商直属商户为 0）
     */
    private Long subAgentId;
    /**
     * 商户id
     */
    private Long merchantId;
    /**
     * 业务员id：只查该业务员负责的运营商/渠道商/商户
     */
    private Long managerId;
}
