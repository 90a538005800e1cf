/*
 * Filters for merchant order overviews; Lombok writes the accessors except the name setter, which
 * turns the name into a pattern for an SQL LIKE match.
 */
package com.brivitra.promote.query.condition;

import com.brivitra.commons.QueryCondition;
import lombok.Getter;
import lombok.Setter;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;

/**
 * 商户订单概况查询条件
 */
@Getter
@Setter
public class MerchantOrderOverviewCondition extends QueryCondition {
    /**
     * 开始日期（含当天）
     */
    private Date startDate;
    /**
     * 结束日期（含当天）
     */
    private Date endDate;
    /**
     * 商户名称
     */
    private String merchantName;
    /**
     * 运营商id（其自己和其渠道商的商户）
     */
    private Long agentId;
    /**
     * 业务员id（商户的业务员）
     */
    private Long managerId;

    public void setMerchantName(String merchantName) {
        // Blank or null input leaves the field as it was; otherwise "abc" is stored, and later
        // returned by the getter, as "%abc%".
        if (StringUtils.isNotBlank(merchantName)) {
            this.merchantName = "%" + merchantName + "%";
        }
    }
}
