/*
 * MyBatis mapper for merchant order overviews in two shapes, each a sum, a count and a row list.
 * Each trio takes one condition type, so passing the same object to all three calls keeps the sum,
 * the count and the rows on the same filter. Arguments carry no @Param, so each statement reads
 * the condition's properties directly.
 */
package com.brivitra.promote.query.dal.mapper;

import com.brivitra.promote.query.condition.MerchantOrderPayEntryOverviewCondition;
import com.brivitra.promote.query.condition.SubAgentMerchantOrderOverviewCondition;
import com.brivitra.promote.query.dto.MerchantOrderOverviewSumDTO;
import com.brivitra.promote.query.dto.MerchantOrderPayEntryOverviewDTO;
import com.brivitra.promote.query.dto.MerchantOrderPayEntryOverviewSumDTO;
import com.brivitra.promote.query.dto.SubAgentMerchantOrderOverviewDTO;

import java.util.List;

public interface MerchantOrderOverviewDalMapper {

    /**
     * Single-object result, so it comes back null when the statement returns no row.
     */
    MerchantOrderOverviewSumDTO selectMerchantOverviewSum(SubAgentMerchantOrderOverviewCondition condition);

    int countMerchantOverview(SubAgentMerchantOrderOverviewCondition condition);

    List<SubAgentMerchantOrderOverviewDTO> selectMerchantOverview(SubAgentMerchantOrderOverviewCondition condition);

    MerchantOrderPayEntryOverviewSumDTO selectMerchantPayEntryOverviewSum(MerchantOrderPayEntryOverviewCondition condition);

    int countMerchantPayEntryOverview(MerchantOrderPayEntryOverviewCondition condition);

    List<MerchantOrderPayEntryOverviewDTO> selectMerchantPayEntryOverview(MerchantOrderPayEntryOverviewCondition condition);

}
