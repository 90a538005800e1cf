/*
 * Holds two agent counts, and Lombok @Data generates its accessors, equals, hashCode and toString.
 */
package com.brivitra.promote.query.dto;

import lombok.Data;

@Data
public class AgentStatisticsDTO {

    /**
     * 代理商总数
     */
    private Integer totalAgentCount;
    /**
     * 今日新增代理商
     */
    private Integer todayAgentCount;
}
