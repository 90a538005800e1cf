/*
 * Paged manager list filter. The name and phone filters match partially and enable matches
 * exactly; a null field applies no filter.
 */
package com.brivitra.promote.query.condition;

import com.brivitra.commons.QueryCondition;
import lombok.Getter;
import lombok.Setter;

/**
 * 业务员列表条件：name、mobilePhone 模糊匹配，enable 精确匹配，为空不过滤
 */
@Getter
@Setter
public class ManagerCondition extends QueryCondition {

    private String name;
    private String mobilePhone;
    private Boolean enable;

}
