/*
 * Extends the customer service list item with region, address and three prorata rates, so the
 * detail view also carries every list field.
 */
package com.brivitra.promote.query.dto;

import lombok.Getter;
import lombok.Setter;

import java.math.BigDecimal;

/**
 * 客服查看的运营商/渠道商详情
 */
@Getter
@Setter
public class AgentCustomerDetailDTO extends AgentCustomerSearchDTO {

    private Integer province;

    private Integer city;

    private String address;

    private BigDecimal prorata;

    private BigDecimal prorataAlipay;

    private BigDecimal payProrata;
}
