/*
 * Filter holder for one manager's agents and sub agents; Lombok generates the accessors, and every
 * field is a nullable wrapper.
 */
package com.brivitra.promote.query.condition;

import com.brivitra.commons.QueryCondition;
import lombok.Getter;
import lombok.Setter;

/**
 * 业务员名下运营商/渠道商条件：companyName 模糊匹配，status 精确匹配，为空不过滤
 */
@Getter
@Setter
public class ManagerSearchAgentCondition extends QueryCondition {

    private Long managerId;
    private String companyName;
    private Integer status;

}
