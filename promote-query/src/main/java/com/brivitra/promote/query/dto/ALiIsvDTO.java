/*
 * Lombok @Data transfer object holding an id, pid, appid, a key pair, a current share ratio, a
 * pending ratio and an effect time, all as nullable wrappers.
 */
package com.brivitra.promote.query.dto;

import lombok.Data;

import java.util.Date;

@Data
public class ALiIsvDTO {

    private Long id;


    private String pid;


    private String appid;

    /**
     * 密钥
     */
    private String aliKey;

    /**
     * 公钥
     */
    private String publicKey;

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
