/*
 * Declares agent commission reads. A commission list and its count both take CommissionCondition,
 * there is a single pay-channel overview total, and a pay-channel list and its count both take the
 * detail condition.
 */
package com.brivitra.promote.query.dal.mapper;

import com.brivitra.promote.query.condition.CommissionCondition;
import com.brivitra.promote.query.condition.PayChannelCommissionDetailCondition;
import com.brivitra.promote.query.condition.PayChannelOverviewCondition;
import com.brivitra.promote.query.dto.CommissionDTO;
import com.brivitra.promote.query.dto.PayChannelCommissionDTO;
import com.brivitra.promote.query.dto.PayChannelCommissionDetailDTO;

import java.util.List;

/**
 * Unlike FacilitatorCommissionDalMapper, detailPayChannelOverview here returns a single DTO, so
 * its statement must yield at most one row.
 */
public interface AgentCommissionDalMapper {

    /**
     * <p>总佣金查询（总计）</P>
     */
    int countCommissionList(CommissionCondition condition);

    /**
     * <p>佣金列表查询</P>
     */
    List<CommissionDTO> selectCommissionList(CommissionCondition condition);

    /**
     * <p>通道总计（佣金）</P>
     */
    PayChannelCommissionDTO detailPayChannelOverview(PayChannelOverviewCondition condition);

    /**
     * <p>通道列表（总计）</P>
     */
    int countPayChannelList(PayChannelCommissionDetailCondition condition);

    /**
     * <p>通道列表</P>
     */
    List<PayChannelCommissionDetailDTO> selectPayChannelList(PayChannelCommissionDetailCondition condition);
}
