/*
 * Holds a manager id and a time range as strings, without extending QueryCondition.
 */
package com.brivitra.promote.query.condition;

import lombok.Data;

@Data
public class IndexQueryCondition {

    private Long managerId;
    private String createJoinTime;
    private String createEndTime;

}
