/*
 * Domain input naming the customer service that hands over its agents and the one receiving them.
 */
package com.brivitra.domain.customerservice.service.model;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ShiftCustomerService {

    /**
     * 交出运营商/渠道商的客服
     */
    private Long oldCustomerServiceId;

    /**
     * 接手的客服
     */
    private Long newCustomerServiceId;
}
