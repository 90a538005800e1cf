/*
 * Agent lifecycle states, each carrying the int kept in AbstractAgent.status: 1, 2 and 3.
 */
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
    SIGNING(2),
    /**
     * 已解约（运营商解除合约、渠道商审核作废）
     */
    CANCELLATION(3);

    public final int value;

    Status(int value) {
        this.value = value;
    }
}
