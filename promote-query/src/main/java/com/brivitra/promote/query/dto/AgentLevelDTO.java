/*
 * Lombok @Data pair of a level id and its display name.
 */
package com.brivitra.promote.query.dto;

import lombok.Data;

/**
 * 推广商级别
 */
@Data
public class AgentLevelDTO {

    private Integer id;

    private String name;
}
