/*
 * Lists pay channels by handing each call straight to the mapper: one call takes no filter and the
 * other is scoped to one merchant.
 */
package com.brivitra.promote.query;

import com.brivitra.promote.query.dal.mapper.PromotePayChannelDalMapper;
import com.brivitra.promote.query.dto.PayChannelDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 分销渠道
 *
 */
@Component
public class PromotePayChannelQuery {

    private final PromotePayChannelDalMapper promotePayChannelDalMapper;

    @Autowired
    public PromotePayChannelQuery(PromotePayChannelDalMapper promotePayChannelDalMapper){
        this.promotePayChannelDalMapper = promotePayChannelDalMapper;
    }

    public List<PayChannelDTO> listAll() {
        return promotePayChannelDalMapper.listAll();
    }

    /**
     * The merchantId goes to the mapper as it is, and no check is made here.
     */
    public List<PayChannelDTO> listMerchant(Long merchantId) {
        return promotePayChannelDalMapper.listMerchant(merchantId);
    }
}
