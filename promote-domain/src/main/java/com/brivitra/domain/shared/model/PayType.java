/*
 * Pay-type codes stored as ints; getPayType turns a stored code back into its constant.
 */
package com.brivitra.domain.shared.model;

/**
 * 支付类型编码
 */
public enum PayType {
    /**
     * 扫码支付
     */
    SCAN_PAY(1),
    /**
     * 刷卡支付
     */
    MICRO_PAY(2);

    public final int value;

    PayType(int value) {
        this.value = value;
    }

    /**
     * Linear search over values(). For example, getPayType(2) returns MICRO_PAY, while 0 or 3
     * throws IllegalArgumentException.
     */
    public static PayType getPayType(int value) {
        for (PayType payType : values()) {
            if (payType.value == value) {
                return payType;
            }
        }
        throw new IllegalArgumentException("支付类型编码不存在: " + value);
    }
}
