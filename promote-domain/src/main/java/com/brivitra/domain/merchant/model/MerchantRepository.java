/*
 * Lookup contract that loads a merchant by id and returns null when no merchant exists.
 */
package com.brivitra.domain.merchant.model;

public interface MerchantRepository {

    /**
     * @return 商户，不存在时为 null
     */
    Merchant fromId(MerchantId merchantId);
}
