package com.brivitra.promote.query.dto;

import lombok.Data;

/**
 * 功能描述 : 代理折线图数据展示
 */
@Data
public class AgentLineDTO {
    /**
     * The month is held as text rather than as a Date.
     */
    private String dateTime;    //日期(月)

    private Integer newCount;     //新增数量

    private Integer currentCount;  //现有数量
}
