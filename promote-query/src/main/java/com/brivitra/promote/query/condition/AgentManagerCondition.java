/*
 * Adds agent and manager id filters to QueryCondition; Lombok generates only getters and setters.
 */
package com.brivitra.promote.query.condition;

import com.brivitra.commons.QueryCondition;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AgentManagerCondition extends QueryCondition {

    private Long agentId;
    private Long managerId;

}
