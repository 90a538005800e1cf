/*
 * Declares three order overview reports: one for agents, one for merchant transactions and one for
 * merchant network entry. Each report has the same three methods over its own condition type: a
 * summary DTO, a row count and a row list. A caller can pass one condition object to all three
 * methods so that they are filtered alike.
 */
package com.brivitra.promote.query.dal.mapper;

import com.brivitra.promote.query.condition.AgentOrderOverviewCondition;
import com.brivitra.promote.query.condition.MerchantOrderOverviewCondition;
import com.brivitra.promote.query.condition.MerchantOrderPayEntryOverviewCondition;
import com.brivitra.promote.query.dto.AgentOrderOverviewDTO;
import com.brivitra.promote.query.dto.AgentOrderOverviewSumDTO;
import com.brivitra.promote.query.dto.MerchantOrderOverviewDTO;
import com.brivitra.promote.query.dto.MerchantOrderOverviewSumDTO;
import com.brivitra.promote.query.dto.MerchantOrderPayEntryOverviewDTO;
import com.brivitra.promote.query.dto.MerchantOrderPayEntryOverviewSumDTO;

import java.util.List;

/**
 * The summary methods return a single DTO, so each statement must yield at most one row. The count
 * methods return a primitive int, so a null result raises a MyBatis binding error and is not read
 * as zero.
 */
public interface AgentOrderOverviewDalMapper {

    /**
     * <p>查询代理商订单概览总计</p>
     */
    AgentOrderOverviewSumDTO selectAgentOverviewSum(AgentOrderOverviewCondition condition);

    /**
     * <p>查询代理商订单概览列表总数</p>
     */
    int countAgentOverview(AgentOrderOverviewCondition condition);

    /**
     * <p>查询代理商订单概览列表</p>
     */
    List<AgentOrderOverviewDTO> selectAgentOverview(AgentOrderOverviewCondition condition);

    /**
     * <p>查询商户交易信息概览总计</p>
     */
    MerchantOrderOverviewSumDTO selectMerchantOverviewSum(MerchantOrderOverviewCondition condition);

    /**
     * <p>查询商户交易信息概览列表总数</p>
     */
    int countMerchantOverview(MerchantOrderOverviewCondition condition);

    /**
     * <p>查询商户交易信息概览列表</p>
     */
    List<MerchantOrderOverviewDTO> selectMerchantOverview(MerchantOrderOverviewCondition condition);

    /**
     * <p>查询商户入网详细信息总计</p>
     */
    MerchantOrderPayEntryOverviewSumDTO selectMerchantPayEntryOverviewSum(MerchantOrderPayEntryOverviewCondition condition);

    /**
     * <p>查询商户入网列表总数</p>
     */
    int countMerchantPayEntryOverview(MerchantOrderPayEntryOverviewCondition condition);

    /**
     * <p>查询商户入网列表</p>
     */
    List<MerchantOrderPayEntryOverviewDTO> selectMerchantPayEntryOverview(MerchantOrderPayEntryOverviewCondition condition);
}
