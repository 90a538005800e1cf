/*
 * Immutable long id for a payment service provider, compared by value through Lombok equals.
 */
package com.brivitra.domain.isv.model;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;

/**
 * 支付服务商编号
 */
@Getter
@EqualsAndHashCode
@AllArgsConstructor
public class IsvId {

    private final long id;
}
