/*
 * Immutable merchant that records only its id and owning manager; a merchant without a manager is
 * built with manager id 0.
 */
package com.brivitra.domain.merchant.model;

import com.brivitra.domain.manager.model.ManagerId;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 商户
 */
@Getter
@AllArgsConstructor
public class Merchant {

    private final MerchantId id;

    /**
     * 所属业务员
     */
    private final ManagerId managerId;
}
