/*
 * Immutable wrapper for an int pay channel id, compared by value through Lombok equals.
 */
package com.brivitra.domain;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;

/**
 * 支付通道编号
 */
@Getter
@EqualsAndHashCode
@AllArgsConstructor
public class PayChannelId {

    private final int id;
}
