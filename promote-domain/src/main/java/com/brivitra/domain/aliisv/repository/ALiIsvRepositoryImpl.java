/*
 * Reads and writes an ALiIsv's pending prorata and effective time through IsvDalDomainMapper.
 * Loading rebuilds the model from an IsvProrataDTO using the id that was passed in.
 */
package com.brivitra.domain.aliisv.repository;

import com.brivitra.domain.aliisv.model.ALiIsv;
import com.brivitra.domain.aliisv.model.ALiIsvId;
import com.brivitra.domain.aliisv.model.ALiIsvRepository;
import com.brivitra.promote.dal.dto.IsvProrataDTO;
import com.brivitra.promote.dal.mapper.IsvDalDomainMapper;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class ALiIsvRepositoryImpl implements ALiIsvRepository {

    private final IsvDalDomainMapper isvDalDomainMapper;

    @Autowired
    public ALiIsvRepositoryImpl(IsvDalDomainMapper isvDalDomainMapper) {
        this.isvDalDomainMapper = isvDalDomainMapper;
    }

    @Override
    public ALiIsv fromId(ALiIsvId id) {
        IsvProrataDTO prorata = isvDalDomainMapper.selectALiIsvProrata(id.getId());
        // A null DTO means there is no configuration and yields null, the contract's not-found
        // value.
        return prorata == null ? null : new ALiIsv(id, prorata.getNewProrata(), prorata.getEffectTime());
    }

    @Override
    public void update(ALiIsv aLiIsv) {
        // Sends only the raw id, the new prorata and the effective time, which is all the model
        // holds.
        isvDalDomainMapper.updateALiIsvProrata(aLiIsv.getId().getId(), aLiIsv.getNewProrata(), aLiIsv.getEffectTime());
    }
}
