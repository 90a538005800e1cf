/*
 * Holds a record's current and pending share ratios, and the time the pending ratio takes effect.
 */
package com.brivitra.promote.query.dto;

import lombok.Data;

import java.util.Date;

/**
 * The ratios are Double, so they may carry binary rounding.
 */
@Data
public class WxIsvInfoDTO {

    /**
     * ID
     */
    private Long id;

    /**
     * 当前分成比例
     */
    private Double thisProrata;

    /**
     * 新的分成比例
     */
    private Double newProrata;

    /**
     * 新的分成比例生效时间
     */
    private Date effectTime;
}
