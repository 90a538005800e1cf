/*
 * Immutable long key for an ALiIsv configuration, compared by value through Lombok equals.
 */
package com.brivitra.domain.aliisv.model;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;

/**
 * 服务商的支付宝配置编号
 */
@Getter
@EqualsAndHashCode
@AllArgsConstructor
public class ALiIsvId {

    private final long id;
}
