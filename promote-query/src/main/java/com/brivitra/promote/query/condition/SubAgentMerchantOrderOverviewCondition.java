/*
 * Holds filters for a merchant order overview: a date range, two ids and two name searches. The
 * name setters turn non-blank input into wildcard patterns when they are set, so their getters
 * return a pattern and not the caller's text. All other setters store their values unchanged.
 */
package com.brivitra.promote.query.condition;

import com.brivitra.commons.QueryCondition;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;

public class SubAgentMerchantOrderOverviewCondition extends QueryCondition {
    /**
     * 开始时间
     */
    private Date startDate;
    /**
     * 结束时间
     */
    private Date endDate;
    /**
     * 商户名称
     */
    private String merchantName;
    /**
     * 推广商id
     */
    private Long subAgentId;
    /**
     * 上级推广商Id
     */
    private Long managerId;
    /**
     * 上级推广商名称
     */
    private String managerName;

    public void setMerchantName(String merchantName){
        // Null or blank input is ignored and any earlier value stays in place, so this setter
        // cannot clear a field that is already set.
        if(StringUtils.isNotBlank(merchantName)){
            // For example, "shop" is stored as "%shop%". Each call wraps the raw argument afresh,
            // so setting the name twice does not stack the wildcards.
            this.merchantName = "%" + merchantName + "%";
        }
    }

    public void setManagerName(String managerName){
        // Follows the same rule as setMerchantName: blank input keeps the old value, and otherwise
        // "abc" is stored as "%abc%".
        if(StringUtils.isNotBlank(managerName)){
            this.managerName = "%" + managerName + "%";
        }
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setSubAgentId(Long subAgentId) {
        this.subAgentId = subAgentId;
    }

    public void setManagerId(Long managerId) {
        this.managerId = managerId;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public Long getSubAgentId() {
        return subAgentId;
    }

    public Long getManagerId() {
        return managerId;
    }

    public String getManagerName() {
        return managerName;
    }
}
