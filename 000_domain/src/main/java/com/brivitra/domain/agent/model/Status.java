package com.brivitra.domain.agent.model;

/**
 * 运营商/渠道商状态
 */
public enum Status {
    /**
     * 审核中
     */
    CHEKING(1),
    /**
     * 已签约
     */
    SIGNING(2);

    public final int value;

    Status(int value) {
        this.value = value;
    }
}
