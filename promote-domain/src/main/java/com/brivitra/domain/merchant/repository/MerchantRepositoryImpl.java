/*
 * Builds a Merchant from the one column the mapper reads for it, the owning manager's id. The
 * mapper's null means no such merchant, and that null is passed on to the caller. A merchant
 * without a manager comes back with ManagerId(0), not null.
 */
package com.brivitra.domain.merchant.repository;

import com.brivitra.domain.manager.model.ManagerId;
import com.brivitra.domain.merchant.model.Merchant;
import com.brivitra.domain.merchant.model.MerchantId;
import com.brivitra.domain.merchant.model.MerchantRepository;
import com.brivitra.promote.dal.mapper.MerchantDalDomainMapper;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class MerchantRepositoryImpl implements MerchantRepository {

    private final MerchantDalDomainMapper merchantDalDomainMapper;

    @Autowired
    public MerchantRepositoryImpl(MerchantDalDomainMapper merchantDalDomainMapper) {
        this.merchantDalDomainMapper = merchantDalDomainMapper;
    }

    /**
     * 商户没有业务员时其业务员id为 0
     */
    @Override
    public Merchant fromId(MerchantId merchantId) {
        // One query serves both as the existence check and as the only data Merchant needs.
        Long managerId = merchantDalDomainMapper.selectManagerIdById(merchantId.getId());
        // The null test must come first, because null is the only signal for a missing row; 0
        // still yields a Merchant.
        return managerId == null ? null : new Merchant(merchantId, new ManagerId(managerId));
    }
}
