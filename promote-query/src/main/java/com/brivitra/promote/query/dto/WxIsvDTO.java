/*
 * Lombok @Data holder of WeChat merchant settings, with the rate in force now and a pending rate
 * that takes over at effectTime.
 */
package com.brivitra.promote.query.dto;

import lombok.Data;

import java.util.Date;

@Data
public class WxIsvDTO {

    private Long id;


    private String appid;

    /**
     * 微信商户号
     */
    private String mchId;

    /**
     * 密钥
     */
    private String wxKey;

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
