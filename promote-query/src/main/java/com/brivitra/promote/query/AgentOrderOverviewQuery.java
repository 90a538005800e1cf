/*
 * Serves paged and summary order overviews at three levels: agents, merchants and merchant payment
 * entries. Each level has an all-manager variant and a single-manager variant, and each passes a
 * condition object straight to one mapper. The all-manager variants clear managerId on the
 * caller's condition before querying. The single-manager variants instead require managerId to be
 * set and fail fast otherwise. Every paged method runs the same steps: count first, then, only
 * when the count is positive, set the total and fetch the rows with the same condition.
 */
package com.brivitra.promote.query;

import com.brivitra.commons.page.PagingResult;
import com.brivitra.promote.query.condition.AgentOrderOverviewCondition;
import com.brivitra.promote.query.condition.MerchantOrderOverviewCondition;
import com.brivitra.promote.query.condition.MerchantOrderPayEntryOverviewCondition;
import com.brivitra.promote.query.dal.mapper.AgentOrderOverviewDalMapper;
import com.brivitra.promote.query.dto.AgentOrderOverviewDTO;
import com.brivitra.promote.query.dto.AgentOrderOverviewSumDTO;
import com.brivitra.promote.query.dto.MerchantOrderOverviewDTO;
import com.brivitra.promote.query.dto.MerchantOrderOverviewSumDTO;
import com.brivitra.promote.query.dto.MerchantOrderPayEntryOverviewDTO;
import com.brivitra.promote.query.dto.MerchantOrderPayEntryOverviewSumDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.Assert;

/**
 * 运营商订单概况查询
 */
@Component
public class AgentOrderOverviewQuery {

    /**
     * Set once by the constructor and the only data source for every query in this class; no other
     * state is kept.
     */
    private final AgentOrderOverviewDalMapper agentOrderOverviewDalMapper;

    /**
     * Spring fills the final field through this constructor; the class has no no-argument
     * constructor.
     */
    @Autowired
    public AgentOrderOverviewQuery(AgentOrderOverviewDalMapper agentOrderOverviewDalMapper) {
        this.agentOrderOverviewDalMapper = agentOrderOverviewDalMapper;
    }

    /**
     * 查询代理商订单概况总数据（超级管理员查看）
     * @param condition
     * @return
     */
    public AgentOrderOverviewSumDTO selectAgentOverviewSumForAll(AgentOrderOverviewCondition condition){
        // Mutates the caller's condition: any manager id it carried is dropped before the query
        // and stays null on that object after the call returns.
        condition.setManagerId(null);
        return agentOrderOverviewDalMapper.selectAgentOverviewSum(condition);
    }

    /**
     * 查询代理商订单概况（超级管理员查看）
     * @param condition
     * @return
     */
    public PagingResult<AgentOrderOverviewDTO> selectAgentOverviewForAll(AgentOrderOverviewCondition condition){
        condition.setManagerId(null);
        PagingResult<AgentOrderOverviewDTO> pagingResult = new PagingResult<>();
        // The count runs before any row query. When it is zero or negative the row query is
        // skipped, and total and items keep whatever values PagingResult starts with.
        int totalCount = this.agentOrderOverviewDalMapper.countAgentOverview(condition);
        if( totalCount > 0) {
            pagingResult.setTotal(totalCount);
            List<AgentOrderOverviewDTO> dataList = this.agentOrderOverviewDalMapper.selectAgentOverview(condition);
            pagingResult.setItems(dataList);
        }
        return pagingResult;
    }

    /**
     * 查询代理商订单概况总数据（业务员查看）
     * @param condition
     * @return
     */
    public AgentOrderOverviewSumDTO selectOverviewSumForIts(AgentOrderOverviewCondition condition){
        // Spring's Assert throws IllegalArgumentException with this message when no manager id was
        // supplied, before any query runs; unlike the all-manager variant, the condition is passed
        // on unchanged.
        Assert.notNull(condition.getManagerId(),"业务员id不能为空");
        return agentOrderOverviewDalMapper.selectAgentOverviewSum(condition);
    }

    /**
     * 查询代理商订单概况（业务员id不能为空）
     * @param condition
     * @return
     */
    public PagingResult<AgentOrderOverviewDTO> selectOverviewForIts(AgentOrderOverviewCondition condition){
        Assert.notNull(condition.getManagerId(),"业务员id不能为空");
        PagingResult<AgentOrderOverviewDTO> pagingResult = new PagingResult<>();
        // Same count-then-fetch steps as the all-manager list; the only difference is that the
        // manager id stays on the condition.
        int totalCount = this.agentOrderOverviewDalMapper.countAgentOverview(condition);
        if( totalCount > 0) {
            pagingResult.setTotal(totalCount);
            List<AgentOrderOverviewDTO> dataList = this.agentOrderOverviewDalMapper.selectAgentOverview(condition);
            pagingResult.setItems(dataList);
        }
        return pagingResult;
    }

    /**
     * 查询商户订单概况总数据（超级管理员查看）
     * @param condition
     * @return
     */
    public MerchantOrderOverviewSumDTO selectMerchantOverviewSumForAll(MerchantOrderOverviewCondition condition){
        // Same clearing as the agent-level sum, applied to the merchant condition type.
        condition.setManagerId(null);
        return agentOrderOverviewDalMapper.selectMerchantOverviewSum(condition);
    }

    /**
     * 查询商户订单概况（超级管理员查看）
     * @param condition
     * @return
     */
    public PagingResult<MerchantOrderOverviewDTO> selectMerchantOverviewForAll(MerchantOrderOverviewCondition condition){
        condition.setManagerId(null);
        PagingResult<MerchantOrderOverviewDTO> pagingResult = new PagingResult<>();
        // The total and the rows come from two separate mapper calls given the same condition
        // object. A positive count still sets the total even if the row query then returns an
        // empty list.
        int totalCount = this.agentOrderOverviewDalMapper.countMerchantOverview(condition);
        if( totalCount > 0) {
            pagingResult.setTotal(totalCount);
            List<MerchantOrderOverviewDTO> dataList = this.agentOrderOverviewDalMapper.selectMerchantOverview(condition);
            pagingResult.setItems(dataList);
        }
        return pagingResult;
    }

    /**
     * 查询商户订单概况总数据（业务员查看）
     * @param condition
     * @return
     */
    public MerchantOrderOverviewSumDTO selectMerchantOverviewSumForIts(MerchantOrderOverviewCondition condition){
        // Throws IllegalArgumentException when managerId is null, before the sum query is reached.
        Assert.notNull(condition.getManagerId(),"业务员不能为空");
        return agentOrderOverviewDalMapper.selectMerchantOverviewSum(condition);
    }

    /**
     * 查询商户订单概况（业务员查看）
     * @param condition
     * @return
     */
    public PagingResult<MerchantOrderOverviewDTO> selectMerchantOverviewForIts(MerchantOrderOverviewCondition condition){
        Assert.notNull(condition.getManagerId(),"业务员不能为空");
        PagingResult<MerchantOrderOverviewDTO> pagingResult = new PagingResult<>();
        // Count first, rows only for a positive count, with the caller's manager id kept on the
        // condition.
        int totalCount = this.agentOrderOverviewDalMapper.countMerchantOverview(condition);
        if( totalCount > 0) {
            pagingResult.setTotal(totalCount);
            List<MerchantOrderOverviewDTO> dataList = this.agentOrderOverviewDalMapper.selectMerchantOverview(condition);
            pagingResult.setItems(dataList);
        }
        return pagingResult;
    }

    /**
     * 查询商户交易汇总数据总数据（超级管理员查看）
     * @param condition
     * @return
     */
    public MerchantOrderPayEntryOverviewSumDTO selectMerchantPayEntryOverviewSumForAll(MerchantOrderPayEntryOverviewCondition condition){
        // After this call the condition's managerId is null, so reusing the same object for a
        // single-manager call afterwards would trip that method's null check.
        condition.setManagerId(null);
        return agentOrderOverviewDalMapper.selectMerchantPayEntryOverviewSum(condition);
    }

    /**
     * 查询商户交易汇总数据概况（超级管理员查看）
     * @param condition
     * @return
     */
    public PagingResult<MerchantOrderPayEntryOverviewDTO> selectMerchantPayEntryOverviewForAll(MerchantOrderPayEntryOverviewCondition condition){
        condition.setManagerId(null);
        PagingResult<MerchantOrderPayEntryOverviewDTO> pagingResult = new PagingResult<>();
        // Count-then-fetch over payment entries; a zero count means one query in total.
        int totalCount = this.agentOrderOverviewDalMapper.countMerchantPayEntryOverview(condition);
        if( totalCount > 0) {
            pagingResult.setTotal(totalCount);
            List<MerchantOrderPayEntryOverviewDTO> dataList = this.agentOrderOverviewDalMapper.selectMerchantPayEntryOverview(condition);
            pagingResult.setItems(dataList);
        }
        return pagingResult;
    }

    /**
     * 查询商户交易汇总数据总数据（业务员查看）
     * @param condition
     * @return
     */
    public MerchantOrderPayEntryOverviewSumDTO selectMerchantPayEntryOverviewSumForIts(MerchantOrderPayEntryOverviewCondition condition){
        // Null managerId stops the call with IllegalArgumentException before the sum query.
        Assert.notNull(condition.getManagerId(),"业务员不能为空");
        return agentOrderOverviewDalMapper.selectMerchantPayEntryOverviewSum(condition);
    }

    /**
     * 查询商户交易汇总数据概况（业务员查看）
     * @param condition
     * @return
     */
    public PagingResult<MerchantOrderPayEntryOverviewDTO> selectMerchantPayEntryOverviewForIts(MerchantOrderPayEntryOverviewCondition condition){
        Assert.notNull(condition.getManagerId(),"业务员不能为空");
        PagingResult<MerchantOrderPayEntryOverviewDTO> pagingResult = new PagingResult<>();
        // Same steps as the all-manager payment-entry list, with the manager id left in place.
        int totalCount = this.agentOrderOverviewDalMapper.countMerchantPayEntryOverview(condition);
        if( totalCount > 0) {
            pagingResult.setTotal(totalCount);
            List<MerchantOrderPayEntryOverviewDTO> dataList = this.agentOrderOverviewDalMapper.selectMerchantPayEntryOverview(condition);
            pagingResult.setItems(dataList);
        }
        return pagingResult;
    }
}
