package com.brivitra.promote.query.dto;

import lombok.Getter;
import lombok.Setter;

/**
 * 推广商商户流水概况
 */
@Getter
@Setter
public class SubAgentMerchantOrderOverviewDTO extends MerchantOrderOverviewSumDTO {

    /**
     * 商户id
     */
    private Long merchantId;

    /**
     * 商户名称
     */
    private String merchantName;

    /**
     * 推广商名称
     */
    private String subAgentName;

    /**
     * 业务员名称
     */
    private String managerName;
}
