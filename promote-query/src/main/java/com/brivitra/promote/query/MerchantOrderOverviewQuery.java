/*
 * Reports merchant order flow totals in two groups: merchant overview and pay-entry overview. Each
 * group has a single summary DTO query and a paged row query. "ForAll" methods null managerId on
 * the caller's condition before delegating. "ForSelf" and "ForIts" methods assert that managerId
 * is set and leave it unchanged. Paged methods count first and run the select only when the count
 * is positive.
 */
package com.brivitra.promote.query;

import com.brivitra.commons.page.PagingResult;
import com.brivitra.promote.query.condition.MerchantOrderPayEntryOverviewCondition;
import com.brivitra.promote.query.condition.SubAgentMerchantOrderOverviewCondition;
import com.brivitra.promote.query.dal.mapper.MerchantOrderOverviewDalMapper;
import com.brivitra.promote.query.dto.MerchantOrderOverviewSumDTO;
import com.brivitra.promote.query.dto.MerchantOrderPayEntryOverviewDTO;
import com.brivitra.promote.query.dto.MerchantOrderPayEntryOverviewSumDTO;
import com.brivitra.promote.query.dto.SubAgentMerchantOrderOverviewDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.Assert;

/**
 * 商户流水总量数据处理
 */
@Component
public class MerchantOrderOverviewQuery {

    /**
     * Only collaborator; every method delegates to it.
     */
    private final MerchantOrderOverviewDalMapper merchantOrderOverviewDalMapper;

    @Autowired
    public MerchantOrderOverviewQuery(
            MerchantOrderOverviewDalMapper merchantOrderOverviewDalMapper) {
        this.merchantOrderOverviewDalMapper = merchantOrderOverviewDalMapper;
    }

    /**
     * 返回所有商户流水总量概览
     * @param condition 查询条件
     * @return 商户流水总量概览信息
     */
    public MerchantOrderOverviewSumDTO selectMerchantOverviewSumForAll(SubAgentMerchantOrderOverviewCondition condition) {
        // Mutates the caller's condition: managerId stays null after this call returns.
        condition.setManagerId(null);
        // Returns the mapper's single summary object directly, with no paging step.
        return merchantOrderOverviewDalMapper.selectMerchantOverviewSum(condition);
    }

    /**
     * 返回所有商户流水总量
     * @param condition 查询条件
     * @return 商户流水总量信息
     */
    public PagingResult<SubAgentMerchantOrderOverviewDTO> selectMerchantOverviewForAll(SubAgentMerchantOrderOverviewCondition condition) {
        // Clearing managerId happens before both the count and the select, so the two queries
        // share the same criteria.
        condition.setManagerId(null);
        PagingResult<SubAgentMerchantOrderOverviewDTO> pagingResult = new PagingResult<SubAgentMerchantOrderOverviewDTO>();
        // With a count of zero or less, total and items stay as the PagingResult constructor left
        // them.
        int totalCount = merchantOrderOverviewDalMapper.countMerchantOverview(condition);
        if (totalCount > 0) {
            pagingResult.setTotal(totalCount);
            List<SubAgentMerchantOrderOverviewDTO> dataList = merchantOrderOverviewDalMapper.selectMerchantOverview(condition);
            pagingResult.setItems(dataList);
        }

        return pagingResult;
    }

    /**
     * 返回业务员自己的商户流水总量概览
     * @param condition 查询条件
     * @return 商户流水总量概览信息
     */
    public MerchantOrderOverviewSumDTO selectMerchantOverviewSumForSelf(SubAgentMerchantOrderOverviewCondition condition) {
        // Throws IllegalArgumentException if managerId is missing; unlike the ForAll variant, the
        // condition is not modified.
        Assert.notNull(condition.getManagerId(),"业务员不能为空");
        return merchantOrderOverviewDalMapper.selectMerchantOverviewSum(condition);
    }

    /**
     * 返回指定业务员的商户流水总量
     * @param condition 查询条件
     * @return 商户流水总量信息
     */
    public PagingResult<SubAgentMerchantOrderOverviewDTO> selectMerchantOverviewForIts(SubAgentMerchantOrderOverviewCondition condition) {
        // Same guard as the summary method; the paged flow below matches
        // selectMerchantOverviewForAll except that managerId is kept.
        Assert.notNull(condition.getManagerId(),"业务员不能为空");
        PagingResult<SubAgentMerchantOrderOverviewDTO> pagingResult = new PagingResult<SubAgentMerchantOrderOverviewDTO>();
        int totalCount = merchantOrderOverviewDalMapper.countMerchantOverview(condition);
        if (totalCount > 0) {
            pagingResult.setTotal(totalCount);
            List<SubAgentMerchantOrderOverviewDTO> dataList = merchantOrderOverviewDalMapper.selectMerchantOverview(condition);
            pagingResult.setItems(dataList);
        }

        return pagingResult;
    }


    /**
     * 返回所有商户支付渠道流水概览
     * @param condition 查询条件
     * @return 商户支付渠道流水概览信息
     */
    public MerchantOrderPayEntryOverviewSumDTO selectMerchantPayEntryOverviewSumForAll(MerchantOrderPayEntryOverviewCondition condition) {
        // Same managerId clearing as the merchant overview summary, but for the pay-entry summary
        // query.
        condition.setManagerId(null);
        return merchantOrderOverviewDalMapper.selectMerchantPayEntryOverviewSum(condition);
    }

    /**
     * 返回所有商户支付渠道流水总量
     * @param condition 查询条件
     * @return 商户支付渠道流水总量信息
     */
    public PagingResult<MerchantOrderPayEntryOverviewDTO> selectMerchantPayEntryOverviewForAll(MerchantOrderPayEntryOverviewCondition condition) {
        condition.setManagerId(null);
        PagingResult<MerchantOrderPayEntryOverviewDTO> pagingResult = new PagingResult<MerchantOrderPayEntryOverviewDTO>();
        // Uses the pay-entry count and select pair, in the same count-then-select order as the
        // merchant overview.
        int totalCount = merchantOrderOverviewDalMapper.countMerchantPayEntryOverview(condition);
        if (totalCount > 0) {
            pagingResult.setTotal(totalCount);
            List<MerchantOrderPayEntryOverviewDTO> dataList = merchantOrderOverviewDalMapper.selectMerchantPayEntryOverview(condition);
            pagingResult.setItems(dataList);
        }

        return pagingResult;
    }


    /**
     * 返回指定业务员的商户支付渠道流水概览
     * @param condition 查询条件
     * @return 商户支付渠道流水概览信息
     */
    public MerchantOrderPayEntryOverviewSumDTO selectMerchantPayEntryOverviewSumForIts(MerchantOrderPayEntryOverviewCondition condition) {
        // Guards against a missing managerId before the pay-entry summary query runs.
        Assert.notNull(condition.getManagerId(),"业务员不能为空");
        return merchantOrderOverviewDalMapper.selectMerchantPayEntryOverviewSum(condition);
    }

    /**
     * 返回指定业务员的商户支付渠道总量
     * @param condition 查询条件
     * @return 商户支付渠道总量信息
     */
    public PagingResult<MerchantOrderPayEntryOverviewDTO> selectMerchantPayEntryOverviewForIts(MerchantOrderPayEntryOverviewCondition condition) {
        Assert.notNull(condition.getManagerId(),"业务员不能为空");
        PagingResult<MerchantOrderPayEntryOverviewDTO> pagingResult = new PagingResult<MerchantOrderPayEntryOverviewDTO>();
        // The count decides whether the pay-entry select runs; a zero count leaves the result's
        // total and items unset.
        int totalCount = merchantOrderOverviewDalMapper.countMerchantPayEntryOverview(condition);
        if (totalCount > 0) {
            pagingResult.setTotal(totalCount);
            List<MerchantOrderPayEntryOverviewDTO> dataList = merchantOrderOverviewDalMapper.selectMerchantPayEntryOverview(condition);
            pagingResult.setItems(dataList);
        }

        return pagingResult;
    }

}
