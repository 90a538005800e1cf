/*
 * Holds search filters for listing sub-agents. It has text fields, begin/end date pairs for due
 * time and join time, level and status codes, a customer-service assignment flag, and a manager
 * id.
 */
package com.brivitra.promote.query.condition;

import com.brivitra.commons.QueryCondition;
import lombok.Data;

import java.util.Date;

/**
 * Lombok generates getters, setters, toString, equals and hashCode. Because callSuper is not set,
 * equals and hashCode compare only the fields declared here and ignore the inherited
 * QueryCondition state.
 */
@Data
public class SubAgentCondition extends QueryCondition {
    /**
     * 推广商名称
     */
    private String companyName;
    /**
     * 联系人
     */
    private String contact;
    /**
     * 联系人账号(手机号)
     */
    private String managerName;
    /**
     * 联系人手机
     */
    private String contactPhone;
    /**
     * 到期时间开始时间
     */
    private Date dueBeginDate;
    /**
     * 到期时间结束时间
     */
    private Date dueEndDate;
    /**
     * 加入时间开始时间
     */
    private Date joinBeginDate;
    /**
     * 加入时间结束时间
     */
    private Date joinEndDate;
    /**
     * 等级
     */
    private Integer level;
    /**
     * 状态
     */
    private Integer status;
    /**
     * 父级推广商名称搜索
     */
    private String parentAgentName;

    /**
     * ===================查询字段==================
     */
    private Long managerId;

    /**
     * 客服名称搜索
     */
    private String customerServiceName;

    /**
     * 是否分配客服 0未分配，1已分配
     */
    private Integer allocation;

}
