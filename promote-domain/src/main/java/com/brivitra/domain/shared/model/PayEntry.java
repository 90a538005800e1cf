/*
 * Pay-entry codes stored as ints; getPayEntry turns a stored code back into its constant.
 */
package com.brivitra.domain.shared.model;

/**
 * 支付通道编码
 */
public enum PayEntry {
    WXPAY(1),
    ALIPAY(2),
    BESTPAY(3);

    public final int value;

    PayEntry(int value) {
        this.value = value;
    }

    /**
     * Linear search over values(). For example, getPayEntry(3) returns BESTPAY and getPayEntry(4)
     * throws IllegalArgumentException.
     */
    public static PayEntry getPayEntry(int value) {
        for (PayEntry payEntry : values()) {
            if (payEntry.value == value) {
                return payEntry;
            }
        }
        throw new IllegalArgumentException("支付通道编码不存在: " + value);
    }
}
