/*
 * Lombok @Data holder for a single agent id.
 */
package com.brivitra.promote.query.dal.model;

import lombok.Data;

@Data
public class AgentInfoDal {

    private Long agentId;
}
