/*
 * Value-type merchant number whose equality and hash code compare only the wrapped long.
 */
package com.brivitra.domain.merchant.model;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;

/**
 * 商户编号
 */
@Getter
@EqualsAndHashCode
@AllArgsConstructor
public class MerchantId {

    private final long id;
}
