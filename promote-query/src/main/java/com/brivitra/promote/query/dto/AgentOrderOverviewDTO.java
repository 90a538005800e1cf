package com.brivitra.promote.query.dto;

import lombok.Getter;
import lombok.Setter;

/**
 * 运营商订单概况（含其渠道商的商户订单）
 */
@Getter
@Setter
public class AgentOrderOverviewDTO extends AgentOrderOverviewSumDTO {

    /**
     * 运营商id
     */
    private Long agentId;

    /**
     * 运营商名称
     */
    private String agentName;
}
