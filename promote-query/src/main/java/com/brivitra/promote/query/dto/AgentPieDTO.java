package com.brivitra.promote.query.dto;

import lombok.Data;

/**
 * 功能描述 : 代理饼状图数据展示
 */
@Data
public class AgentPieDTO {
    private Integer agentCount;  //代理数量

    /**
     * createTime is text, not a Date, like dateTime in AgentLineDTO.
     */
    private String createTime; //创建时间

    private Integer agentLevel; //代理级别
}
