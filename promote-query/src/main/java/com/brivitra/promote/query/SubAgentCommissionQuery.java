/*
 * Reads sub-agent commission data in three shapes: monthly commission lists, a single channel
 * overview, and paged per-channel commission details. Each shape has two forms that hit the same
 * mapper query. The ForAll form clears managerId on the caller's condition to drop the manager
 * scope, while the ForIts form requires managerId and keeps it. Both forms reject a null
 * subAgentId through Spring Assert, which throws IllegalArgumentException with the given message
 * before any query runs. The paged methods count first and fetch rows only when the count is
 * positive.
 */
package com.brivitra.promote.query;

import com.brivitra.commons.page.PagingResult;
import com.brivitra.promote.query.condition.SubAgentCommissionCondition;
import com.brivitra.promote.query.condition.SubAgentPayChannelCommissionDetailCondition;
import com.brivitra.promote.query.condition.SubAgentPayChannelOverviewCondition;
import com.brivitra.promote.query.dal.mapper.SubAgentCommissionDalMapper;
import com.brivitra.promote.query.dto.CommissionDTO;
import com.brivitra.promote.query.dto.PayChannelCommissionDTO;
import com.brivitra.promote.query.dto.SubAgentPayChannelCommissionDetailDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.Assert;

/**
 * 子代理佣金
 */
@Component
public class SubAgentCommissionQuery {

    private final SubAgentCommissionDalMapper subAgentCommissionDalMapper;

    @Autowired
    public SubAgentCommissionQuery(SubAgentCommissionDalMapper subAgentCommissionDalMapper) {
        this.subAgentCommissionDalMapper = subAgentCommissionDalMapper;
    }


    /**
     * 九大负责人
     * 根据运营商查找该运营商子代理的月佣金
     * @param condition 运营商id 运营商结算时间 按运营商结算时间分账和核算结算数据
     * @return
     */
    public PagingResult<CommissionDTO> listForAll(SubAgentCommissionCondition condition) {
        // managerId is cleared before the check, so any manager sent by the caller is ignored, and
        // the caller's object stays cleared afterwards.
        condition.setManagerId(null);
        Assert.notNull(condition.getSubAgentId(), "渠道商id不能为空");

        PagingResult<CommissionDTO> pagingResult = new PagingResult<>();
        // The count and the list share the same condition, so their filters match. A zero count
        // leaves total and items unset.
        int totalCount = subAgentCommissionDalMapper.countCommissionList(condition);

        if (totalCount > 0){
            pagingResult.setTotal(totalCount);
            List<CommissionDTO> dataList = subAgentCommissionDalMapper.selectCommissionList(condition);
            pagingResult.setItems(dataList);
        }
        return pagingResult;
    }

    /**
     * 业务员查询它负责的子代理的所得佣金
     * @param condition
     * @return
     */
    public PagingResult<CommissionDTO> listForIts(SubAgentCommissionCondition condition){
        // Both ids must be present. The managerId stays on the condition and narrows both the
        // count and the row query.
        Assert.notNull(condition.getManagerId() , "业务员不能为空");
        Assert.notNull(condition.getSubAgentId(), "渠道商id不能为空");

        PagingResult<CommissionDTO> pagingResult = new PagingResult<>();
        int totalCount = subAgentCommissionDalMapper.countCommissionList(condition);

        if (totalCount > 0){
            pagingResult.setTotal(totalCount);
            List<CommissionDTO> dataList = subAgentCommissionDalMapper.selectCommissionList(condition);
            pagingResult.setItems(dataList);
        }
        return pagingResult;
    }

    /**
     * 九大负责人
     * 根据渠道商和佣金时间查询金额的详细信息
     * @param condition 渠道商id +  账单月 账单年
     * @return
     */
    public PayChannelCommissionDTO detailPayChannelOverviewForAll(SubAgentPayChannelOverviewCondition condition) {
        // The manager scope is cleared the same way as in listForAll. The mapper's overview is
        // returned as it is, with no paging.
        condition.setManagerId(null);
        Assert.notNull(condition.getSubAgentId(), "渠道商id不能为空");
        //根据渠道商和佣金时间查询金额的详细信息
        return subAgentCommissionDalMapper.detailPayChannelOverview(condition);
    }

    /**
     * 业务员
     * 根据它运营的渠道商和佣金时间查询运营商金额的详细信息
     * @param condition 业务员id 运营商id  佣金时间
     * @return
     */
    public PayChannelCommissionDTO detailPayChannelOverviewForIts(SubAgentPayChannelOverviewCondition condition){
        // The manager is checked first, so when both ids are missing the manager message is the
        // one reported.
        Assert.notNull(condition.getManagerId() , "业务员不能为空");
        Assert.notNull(condition.getSubAgentId(), "运营商id不能为空");

        //查询运营商金额的详细信息
        return subAgentCommissionDalMapper.detailPayChannelOverview(condition);
    }

    /**
     * 九大负责人
     * 查询该渠道商的渠道佣金
     * @param condition 渠道商id + 佣金时间
     * @return
     */
    public PagingResult<SubAgentPayChannelCommissionDetailDTO> listPayChannelForAll(SubAgentPayChannelCommissionDetailCondition condition) {
        condition.setManagerId(null);
        Assert.notNull(condition.getSubAgentId(), "渠道商id不能为空");

        PagingResult<SubAgentPayChannelCommissionDetailDTO> pagingResult = new PagingResult<>();
        // This follows the same count-then-fetch pattern as listForAll, but over per-channel
        // commission rows.
        int totalCount = subAgentCommissionDalMapper.countPayChannelList(condition);
        //查询该渠道商的渠道佣金
        if (totalCount > 0){
            pagingResult.setTotal(totalCount);
            List<SubAgentPayChannelCommissionDetailDTO> dataList = subAgentCommissionDalMapper.selectPayChannelList(condition);
            pagingResult.setItems(dataList);
        }
        return pagingResult;
    }

    /**
     * 业务员
     * 查询它运营的渠道商的渠道佣金
     * @param condition 业务员id 运营商id  + 佣金时间
     * @return
     */
    public PagingResult<SubAgentPayChannelCommissionDetailDTO> listPayChannelForIts(SubAgentPayChannelCommissionDetailCondition condition){
        // Unlike listPayChannelForAll, the manager is kept, so both the count and the rows are
        // limited to sub-agents that this manager handles.
        Assert.notNull(condition.getManagerId() , "业务员不能为空");
        Assert.notNull(condition.getSubAgentId(), "渠道商id不能为空");

        PagingResult<SubAgentPayChannelCommissionDetailDTO> pagingResult = new PagingResult<>();
        int totalCount = subAgentCommissionDalMapper.countPayChannelList(condition);

        if (totalCount > 0){
            pagingResult.setTotal(totalCount);
            //查询它运营的渠道商的渠道佣金
            List<SubAgentPayChannelCommissionDetailDTO> dataList = subAgentCommissionDalMapper.selectPayChannelList(condition);
            pagingResult.setItems(dataList);
        }
        return pagingResult;
    }
}
