/*
 * Declares order-detail reads: a count, a row list and a summary total, all taking an
 * AgentOrderDetailCondition.
 */
package com.brivitra.promote.query.dal.mapper;

import com.brivitra.promote.query.condition.AgentOrderDetailCondition;
import com.brivitra.promote.query.dto.AgentOrderDetailDTO;
import com.brivitra.promote.query.dto.AgentOrderDetailSumDTO;

import java.util.List;

/**
 * All three methods share one condition type, so a single condition object can drive the count,
 * the rows and the summary.
 */
public interface AgentOrderDetailDalMapper {

    /**
     * <p>查询订单明细总数</p>
     */
    int countDetail(AgentOrderDetailCondition condition);

    /**
     * <p>查询订单明细列表</p>
     */
    List<AgentOrderDetailDTO> selectDetail(AgentOrderDetailCondition condition);

    /**
     * <p>订单明细总计</p>
     */
    AgentOrderDetailSumDTO detailSum(AgentOrderDetailCondition condition);
}
