/*
 * Query condition holding just an agent id.
 */
package com.brivitra.promote.query.condition;

import lombok.Data;

@Data
public class AgentInfoCondition {

    private Long agentId;

}
