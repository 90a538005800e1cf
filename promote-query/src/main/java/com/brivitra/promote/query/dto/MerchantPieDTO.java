/*
 * Holds an agent count with its agent level and a creation-time string; Lombok supplies the
 * accessors.
 */
package com.brivitra.promote.query.dto;

import lombok.Data;

@Data
public class MerchantPieDTO {

    /**
     * 代理数量
     */
    private Integer agentCount;

    /**
     * 创建时间
     */
    private String createTime;

    /**
     * 代理层级
     */
    private Integer agentLevel;
}
