/*
 * Request data naming the customer service that hands over its agents and the one taking them.
 */
package com.brivitra.promote.application.command;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ShiftCustomerServiceCommand {

    /**
     * 交出运营商/渠道商的客服id
     */
    private Long oldCustomerServiceId;

    /**
     * 接手的客服id
     */
    private Long newCustomerServiceId;
}
