/*
 * Filter holder for one manager's merchants; Lombok generates the accessors, and every field is a
 * nullable wrapper.
 */
package com.brivitra.promote.query.condition;

import com.brivitra.commons.QueryCondition;
import lombok.Getter;
import lombok.Setter;

/**
 * 业务员名下商户条件：name 模糊匹配，status 精确匹配，为空不过滤
 */
@Getter
@Setter
public class ManagerSearchMerchantCondition extends QueryCondition {

    private Long managerId;
    private String name;
    private Integer status;

}
