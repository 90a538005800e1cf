/*
 * MyBatis mapper for sub-agent commissions: a list/count pair, a single pay-channel overview, and
 * a pay-channel detail list/count pair. Each pair shares one condition type, so the total and the
 * rows follow the same filter.
 */
package com.brivitra.promote.query.dal.mapper;

import com.brivitra.promote.query.condition.SubAgentCommissionCondition;
import com.brivitra.promote.query.condition.SubAgentPayChannelCommissionDetailCondition;
import com.brivitra.promote.query.condition.SubAgentPayChannelOverviewCondition;
import com.brivitra.promote.query.dto.CommissionDTO;
import com.brivitra.promote.query.dto.PayChannelCommissionDTO;
import com.brivitra.promote.query.dto.SubAgentPayChannelCommissionDetailDTO;

import java.util.List;

public interface SubAgentCommissionDalMapper {

    int countCommissionList(SubAgentCommissionCondition condition);

    List<CommissionDTO> selectCommissionList(SubAgentCommissionCondition condition);

    /**
     * Single-row result, so it comes back null when nothing matches.
     */
    PayChannelCommissionDTO detailPayChannelOverview(SubAgentPayChannelOverviewCondition condition);

    int countPayChannelList(SubAgentPayChannelCommissionDetailCondition condition);

    List<SubAgentPayChannelCommissionDetailDTO> selectPayChannelList(SubAgentPayChannelCommissionDetailCondition condition);

}
