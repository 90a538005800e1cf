/*
 * Pending share ratio and effective time read from a provider's Alipay or WeChat configuration.
 */
package com.brivitra.promote.dal.dto;

import lombok.Data;

import java.util.Date;

/**
 * 服务商支付宝/微信配置的新分成比例及其生效时间
 */
@Data
public class IsvProrataDTO {

    private Long id;

    private Double newProrata;

    private Date effectTime;
}
