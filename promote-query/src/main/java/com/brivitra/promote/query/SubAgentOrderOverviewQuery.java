/*
 * Answers an agent's order overview queries over its merchants, for merchant orders and for
 * merchant pay entries. Each kind can come back as one aggregate sum or as a paged list. Every
 * method checks the ids on the passed condition and hands that same condition object to the
 * injected mapper. The ForAll methods null out the manager id first, while the ForSelf and ForIts
 * methods require it and pass it through unchanged. Paged methods run a count query first and
 * fetch rows only when the count is positive.
 */
package com.brivitra.promote.query;

import com.brivitra.commons.page.PagingResult;
import com.brivitra.promote.query.condition.MerchantOrderOverviewCondition;
import com.brivitra.promote.query.condition.MerchantOrderPayEntryOverviewCondition;
import com.brivitra.promote.query.dal.mapper.SubAgentOrderOverviewDalMapper;
import com.brivitra.promote.query.dto.MerchantOrderOverviewDTO;
import com.brivitra.promote.query.dto.MerchantOrderOverviewSumDTO;
import com.brivitra.promote.query.dto.MerchantOrderPayEntryOverviewDTO;
import com.brivitra.promote.query.dto.MerchantOrderPayEntryOverviewSumDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.Assert;

@Component
public class SubAgentOrderOverviewQuery {

    /**
     * This is the only collaborator, and every query method delegates to it. It is set once
     * through the constructor.
     */
    private final SubAgentOrderOverviewDalMapper subAgentOrderOverviewDalMapper;

    @Autowired
    public SubAgentOrderOverviewQuery(SubAgentOrderOverviewDalMapper subAgentOrderOverviewDalMapper) {
        this.subAgentOrderOverviewDalMapper = subAgentOrderOverviewDalMapper;
    }

    /**
     * 运营商查看全部商户汇总信息
     * @param condition 查询条件
     * @return MerchantOrderOverviewSumDTO
     */
    public MerchantOrderOverviewSumDTO selectMerchantOverviewSumForAll(MerchantOrderOverviewCondition condition){
        // Spring's Assert throws IllegalArgumentException with this message when the agent id is
        // null. A null condition fails earlier, with a NullPointerException on the getter.
        Assert.notNull(condition.getAgentId(),"运营商id不能为空");

        // This clears the manager id on the caller's own condition object, so the change is still
        // visible after return. Clearing it here, against the required manager id in
        // selectMerchantOverviewSumForSelf, is what separates the two methods.
        condition.setManagerId(null);
        return subAgentOrderOverviewDalMapper.selectMerchantOverviewSum(condition);
    }

    /**
     * 运营商查看全部商户订单汇总信息
     * @param condition 查询条件
     * @return PagingResult<MerchantOrderOverviewDTO>
     */
    public PagingResult<MerchantOrderOverviewDTO> selectMerchantOverviewForAll(MerchantOrderOverviewCondition condition){
        Assert.notNull(condition.getAgentId(),"运营商id不能为空");

        condition.setManagerId(null);
        PagingResult<MerchantOrderOverviewDTO> pagingResult = new PagingResult<>();
        // The count runs first, and the row query below takes the same condition, so both see the
        // same filters.
        int totalCount =  subAgentOrderOverviewDalMapper.countMerchantOverview(condition);
        if (totalCount > 0){
            pagingResult.setTotal(totalCount);
        } else {
            // On a count of zero the row query is skipped, and the new PagingResult goes back
            // without this method setting its total or items.
            return pagingResult;
        }
        // This is reached only for a positive count. For example, a count of 37 sets total to 37,
        // and then whatever list the mapper returns for the condition is stored as the items.
        List<MerchantOrderOverviewDTO> dataList = subAgentOrderOverviewDalMapper.selectMerchantOverview(condition);
        pagingResult.setItems(dataList);
        return pagingResult;
    }

    /**
     * 运营商查看自己的商户汇总信息
     * @param condition 查询条件
     * @return MerchantOrderOverviewSumDTO
     */
    public MerchantOrderOverviewSumDTO selectMerchantOverviewSumForSelf(MerchantOrderOverviewCondition condition){
        Assert.notNull(condition.getAgentId(),"运营商id不能为空");
        // Unlike the ForAll variants, the manager id must be present here, and it reaches the
        // mapper as given.
        Assert.notNull(condition.getManagerId(),"业务员不能为空");
        return subAgentOrderOverviewDalMapper.selectMerchantOverviewSum(condition);
    }

    /**
     * 运营商查看自己的商户订单汇总信息
     * @param condition 查询条件
     * @return PagingResult<MerchantOrderOverviewDTO>
     */
    public PagingResult<MerchantOrderOverviewDTO> selectMerchantOverviewForIts(MerchantOrderOverviewCondition condition){
        Assert.notNull(condition.getAgentId(),"运营商id不能为空");
        Assert.notNull(condition.getManagerId(),"业务员不能为空");

        PagingResult<MerchantOrderOverviewDTO> pagingResult = new PagingResult<>();
        // This follows the same count-then-fetch order as selectMerchantOverviewForAll, but the
        // caller's manager id stays in the condition.
        int totalCount =  subAgentOrderOverviewDalMapper.countMerchantOverview(condition);
        if (totalCount > 0){
            pagingResult.setTotal(totalCount);
        } else {
            return pagingResult;
        }
        List<MerchantOrderOverviewDTO> dataList = subAgentOrderOverviewDalMapper.selectMerchantOverview(condition);
        pagingResult.setItems(dataList);
        return pagingResult;
    }

    /**
     * 运营商查看名下所有子商户汇总信息
     * @param condition 查询条件
     * @return MerchantOrderPayEntryOverviewSumDTO
     */
    public MerchantOrderPayEntryOverviewSumDTO selectMerchantPayEntryOverviewSumForAll(MerchantOrderPayEntryOverviewCondition condition){
        Assert.notNull(condition.getAgentId(),"运营商id不能为空");
        // Pay entries follow the same rule: the caller's manager id is discarded before
        // selectMerchantPayEntryOverviewSum runs.
        condition.setManagerId(null);
        return subAgentOrderOverviewDalMapper.selectMerchantPayEntryOverviewSum(condition);
    }

    /**
     * 运营商查看名下所有子商户汇总信息
     * @param condition 查询条件
     * @return PagingResult<MerchantOrderPayEntryOverviewDTO>
     */
    public PagingResult<MerchantOrderPayEntryOverviewDTO> selectMerchantPayEntryOverviewForAll(MerchantOrderPayEntryOverviewCondition condition){
        Assert.notNull(condition.getAgentId(),"运营商id不能为空");
        condition.setManagerId(null);
        PagingResult<MerchantOrderPayEntryOverviewDTO> pagingResult = new PagingResult<>();
        // Pay entries have their own count query, and a result of 0 returns early without calling
        // selectMerchantPayEntryOverview.
        int countMerchantPayEntryOverview = subAgentOrderOverviewDalMapper.countMerchantPayEntryOverview(condition);
        if (countMerchantPayEntryOverview > 0){
            pagingResult.setTotal(countMerchantPayEntryOverview);
        } else {
            return pagingResult;
        }
        List<MerchantOrderPayEntryOverviewDTO> dataList = subAgentOrderOverviewDalMapper.selectMerchantPayEntryOverview(condition);
        pagingResult.setItems(dataList);
        return pagingResult;
    }
    /**
     * 运营商查看自己名下的商户汇总信息
     * @param condition 查询条件
     * @return MerchantOrderPayEntryOverviewSumDTO
     */
    public MerchantOrderPayEntryOverviewSumDTO selectMerchantPayEntryOverviewSumForIts(MerchantOrderPayEntryOverviewCondition condition){
        Assert.notNull(condition.getAgentId(),"运营商id不能为空");
        Assert.notNull(condition.getManagerId(),"业务员不能为空");

        return subAgentOrderOverviewDalMapper.selectMerchantPayEntryOverviewSum(condition);
    }

    /**
     * 运营商查看自己名下商户汇总信息
     * @param condition 查询条件
     * @return PagingResult<MerchantOrderPayEntryOverviewDTO>
     */
    public PagingResult<MerchantOrderPayEntryOverviewDTO> selectMerchantPayEntryOverviewForIts(MerchantOrderPayEntryOverviewCondition condition){
        Assert.notNull(condition.getAgentId(),"运营商id不能为空");
        Assert.notNull(condition.getManagerId(),"业务员不能为空");
        PagingResult<MerchantOrderPayEntryOverviewDTO> pagingResult = new PagingResult<>();
        // This counts pay entries with the manager id still set, then fetches rows only for a
        // positive count.
        int countMerchantPayEntryOverview = subAgentOrderOverviewDalMapper.countMerchantPayEntryOverview(condition);
        if (countMerchantPayEntryOverview > 0){
            pagingResult.setTotal(countMerchantPayEntryOverview);
        } else {
            return pagingResult;
        }
        List<MerchantOrderPayEntryOverviewDTO> dataList = subAgentOrderOverviewDalMapper.selectMerchantPayEntryOverview(condition);
        pagingResult.setItems(dataList);
        return pagingResult;
    }
}
