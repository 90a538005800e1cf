/*
 * Lombok @Data holder for an id, current and pending share ratios and an effect time, without the
 * pid, appid or keys.
 */
package com.brivitra.promote.query.dto;

import lombok.Data;

import java.util.Date;

@Data
public class ALiIsvInfoDTO {

    private Long id;

    /**
     * 当前分成比例
     */
    private Double thisProrata;

    /**
     * 待生效的新的分成比例
     */
    private Double newProrata;

    /**
     * 生效时间
     */
    private Date effectTime;
}
