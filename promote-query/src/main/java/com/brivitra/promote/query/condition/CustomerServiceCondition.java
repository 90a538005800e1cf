/*
 * Holds the filters for a customer service staff search, added to QueryCondition's inherited
 * fields; Lombok generates only getters and setters, not equals or toString.
 */
package com.brivitra.promote.query.condition;

import com.brivitra.commons.QueryCondition;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class CustomerServiceCondition extends QueryCondition {

    private Integer enable;
    private String mobilePhone;
    private String name;
    private Byte sex;
    private String roleCode;
    private Long managerId;
}
