/*
 * Maps WxIsv to the WeChat configuration table through IsvDalDomainMapper. fromId reads only the
 * new ratio and effective time, and update writes exactly those two values back by id. The Alipay
 * methods of the same mapper are not used here.
 */
package com.brivitra.domain.wxisv.repository;

import com.brivitra.domain.wxisv.model.WxIsv;
import com.brivitra.domain.wxisv.model.WxIsvId;
import com.brivitra.domain.wxisv.model.WxIsvRepository;
import com.brivitra.promote.dal.dto.IsvProrataDTO;
import com.brivitra.promote.dal.mapper.IsvDalDomainMapper;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class WxIsvRepositoryImpl implements WxIsvRepository {

    private final IsvDalDomainMapper isvDalDomainMapper;

    @Autowired
    public WxIsvRepositoryImpl(IsvDalDomainMapper isvDalDomainMapper) {
        this.isvDalDomainMapper = isvDalDomainMapper;
    }

    @Override
    public WxIsv fromId(WxIsvId id) {
        // The DTO's own id is ignored; the id passed in is reused.
        IsvProrataDTO prorata = isvDalDomainMapper.selectWxIsvProrata(id.getId());
        // A null DTO means no configuration row, so fromId returns null instead of an empty WxIsv.
        return prorata == null ? null : new WxIsv(id, prorata.getNewProrata(), prorata.getEffectTime());
    }

    @Override
    public void update(WxIsv wxIsv) {
        // Null ratio or time values are passed to the mapper as they are.
        isvDalDomainMapper.updateWxIsvProrata(wxIsv.getId().getId(), wxIsv.getNewProrata(), wxIsv.getEffectTime());
    }
}
