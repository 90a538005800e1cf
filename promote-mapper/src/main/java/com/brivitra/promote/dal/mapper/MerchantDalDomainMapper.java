package com.brivitra.promote.dal.mapper;

/**
 * 商户（in_merchant）
 */
public interface MerchantDalDomainMapper {

    /**
     * 商户所属业务员id，无业务员时为 0，商户不存在时为 null
     */
    Long selectManagerIdById(long id);
}
