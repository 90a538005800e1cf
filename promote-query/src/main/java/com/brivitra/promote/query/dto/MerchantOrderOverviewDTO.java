package com.brivitra.promote.query.dto;

import lombok.Getter;
import lombok.Setter;

/**
 * 商户订单概况
 */
@Getter
@Setter
public class MerchantOrderOverviewDTO extends MerchantOrderOverviewSumDTO {

    /**
     * 商户id
     */
    private Long merchantId;

    /**
     * 商户名称
     */
    private String merchantName;

    /**
     * 所属运营商/渠道商名称
     */
    private String agentName;
}
