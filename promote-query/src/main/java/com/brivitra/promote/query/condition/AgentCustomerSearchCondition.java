/*
 * Holds the optional filters for an agent customer search, added to the fields inherited from
 * QueryCondition; Lombok's @Data generates the getters, setters, equals, hashCode and toString.
 */
package com.brivitra.promote.query.condition;

import com.brivitra.commons.QueryCondition;
import lombok.Data;

@Data
public class AgentCustomerSearchCondition extends QueryCondition {

    private String companyName;
    private String merchantName;
    private String agentName;
    private Byte status;
    private Byte type;
    /**
     * The join and due ranges are plain strings, so the date format is set by whatever code reads
     * them.
     */
    private String joinBeginDate;
    private String joinEndDate;
    private String dueBeginDate;
    private String dueEndDate;
    private String managerName;
    private String contact;
    private String parentAgentName;
    private String contactPhone;
    private Integer level;
    private String customerServiceName;
    private Integer allocation;

}
