/*
 * MyBatis mapper for prorata amount reports: year-month lists, detail rows, list/count pairs at
 * facilitator, agent and merchant level, statistics per level, and name lookups by id. Each list
 * and its count take the same ProrataAmountListQueryCondition, so one object yields both the rows
 * and the total.
 */
package com.brivitra.promote.query.dal.mapper;

import com.brivitra.promote.query.condition.ProrataAmountListQueryCondition;
import com.brivitra.promote.query.condition.ProrataAmountStatisticQueryCondition;
import com.brivitra.promote.query.dto.ProrataAmountStatisticDTO;
import com.brivitra.promote.query.dto.ProrataStatementsDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ProrataAmountDalMapper {

    List<String> searchInputYearMonth();

    List<String> searchCalculateYearMonth();

    List<ProrataStatementsDTO> searchDetail(ProrataAmountListQueryCondition condition);

    /**
     * Single-value result, so it is null when no row returns.
     */
    String searchPayProrata(ProrataAmountListQueryCondition condition);

    List<ProrataStatementsDTO> searchFacilitatorAmountList(ProrataAmountListQueryCondition condition);

    /**
     * Returns Integer rather than int, so a null result reaches the caller instead of making
     * MyBatis throw; check it before unboxing.
     */
    Integer countFacilitatorAmountList(ProrataAmountListQueryCondition condition);

    List<ProrataStatementsDTO> searchAgentProrataAmountList(ProrataAmountListQueryCondition condition);

    Integer countAgentProrataAmountList(ProrataAmountListQueryCondition condition);

    List<ProrataStatementsDTO> searchMerchantProrataAmountList(ProrataAmountListQueryCondition condition);

    Integer countMerchantProrataAmountList(ProrataAmountListQueryCondition condition);

    ProrataAmountStatisticDTO searchFacilitatorStatistic(ProrataAmountStatisticQueryCondition condition);

    ProrataAmountStatisticDTO searchAgentStatistic(ProrataAmountStatisticQueryCondition condition);

    ProrataAmountStatisticDTO searchSubAgentStatistic(ProrataAmountStatisticQueryCondition condition);

    ProrataAmountStatisticDTO searchMerchantStatistic(ProrataAmountStatisticQueryCondition condition);

    ProrataAmountStatisticDTO searchStatistic(ProrataAmountStatisticQueryCondition condition);

    /**
     * Returns null when no row matches the id.
     */
    String searchAgentNameById(@Param("agentId") Long agentId);

    String searchMerchantNameById(@Param("merchantId") Long merchantId);

}
