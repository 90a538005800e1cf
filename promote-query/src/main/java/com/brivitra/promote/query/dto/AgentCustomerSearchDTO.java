package com.brivitra.promote.query.dto;

import lombok.Getter;
import lombok.Setter;

/**
 * 客服查看的运营商/渠道商列表项
 */
@Getter
@Setter
public class AgentCustomerSearchDTO extends AgentDTO {

    /**
     * 上级运营商，运营商为空
     */
    private String parentAgentName;
}
