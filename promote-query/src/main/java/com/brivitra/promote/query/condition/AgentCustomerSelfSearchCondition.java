/*
 * Holds the filters for an agent customer search narrowed by managerId, added to the fields
 * inherited from QueryCondition; Lombok's @Data generates the accessors.
 */
package com.brivitra.promote.query.condition;

import com.brivitra.commons.QueryCondition;
import lombok.Data;

@Data
public class AgentCustomerSelfSearchCondition extends QueryCondition {

    private Long managerId;
    private String companyName;
    private String contact;
    private String parentAgentName;
    private String contactPhone;
    private Integer level;
    private String joinBeginDate;
    private String joinEndDate;
    private String dueBeginDate;
    private String dueEndDate;
    /**
     * Status is an Integer here, while AgentCustomerSearchCondition holds it as a Byte.
     */
    private Integer status;
    private String managerName;
    private String customerServiceName;
    private Integer allocation;

}
