/*
 * MyBatis mapper with the same sum, count and list shape as the merchant order overview mapper,
 * but its merchant overview trio takes MerchantOrderOverviewCondition and returns
 * MerchantOrderOverviewDTO rows. Passing one condition object to all three calls of a trio keeps
 * the totals and the rows on the same filter.
 */
package com.brivitra.promote.query.dal.mapper;

import com.brivitra.promote.query.condition.MerchantOrderOverviewCondition;
import com.brivitra.promote.query.condition.MerchantOrderPayEntryOverviewCondition;
import com.brivitra.promote.query.dto.MerchantOrderOverviewDTO;
import com.brivitra.promote.query.dto.MerchantOrderOverviewSumDTO;
import com.brivitra.promote.query.dto.MerchantOrderPayEntryOverviewDTO;
import com.brivitra.promote.query.dto.MerchantOrderPayEntryOverviewSumDTO;

import java.util.List;

public interface SubAgentOrderOverviewDalMapper {

    /**
     * Null when the statement returns no row.
     */
    MerchantOrderOverviewSumDTO selectMerchantOverviewSum(MerchantOrderOverviewCondition condition);

    int countMerchantOverview(MerchantOrderOverviewCondition condition);

    List<MerchantOrderOverviewDTO> selectMerchantOverview(MerchantOrderOverviewCondition condition);

    MerchantOrderPayEntryOverviewSumDTO selectMerchantPayEntryOverviewSum(MerchantOrderPayEntryOverviewCondition condition);

    int countMerchantPayEntryOverview(MerchantOrderPayEntryOverviewCondition condition);

    List<MerchantOrderPayEntryOverviewDTO> selectMerchantPayEntryOverview(MerchantOrderPayEntryOverviewCondition condition);

}
