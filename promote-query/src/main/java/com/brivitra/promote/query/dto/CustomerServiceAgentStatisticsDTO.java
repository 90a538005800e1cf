/*
 * Lombok @Data row pairing a customer service person with an agent count.
 */
package com.brivitra.promote.query.dto;

import lombok.Data;

/**
 * 客服服务的运营商/渠道商数
 */
@Data
public class CustomerServiceAgentStatisticsDTO {

    private Long customerServiceId;

    private String name;

    private Integer agentCount;
}
