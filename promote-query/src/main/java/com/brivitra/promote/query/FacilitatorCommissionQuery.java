/*
 * Answers facilitator commission queries by delegating to one mapper, in two variants. The
 * "ForAll" methods clear managerId on the caller's condition before querying. The "ForIts" methods
 * assert that managerId is present and pass the condition through unchanged. The paged methods
 * always run the count query first and run the select only when the count is positive.
 */
package com.brivitra.promote.query;

import com.brivitra.commons.page.PagingResult;
import com.brivitra.promote.query.condition.CommissionCondition;
import com.brivitra.promote.query.condition.PayChannelCommissionDetailCondition;
import com.brivitra.promote.query.condition.PayChannelOverviewCondition;
import com.brivitra.promote.query.dal.mapper.FacilitatorCommissionDalMapper;
import com.brivitra.promote.query.dto.CommissionDTO;
import com.brivitra.promote.query.dto.PayChannelCommissionDTO;
import com.brivitra.promote.query.dto.PayChannelCommissionDetailDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.Assert;

/**
 * 服务商分佣数据处理
 */
@Component
public class FacilitatorCommissionQuery {

    /**
     * Sole collaborator, injected once through the constructor; every method here only delegates
     * to it.
     */
    private final FacilitatorCommissionDalMapper facilitatorCommissionDalMapper;

    @Autowired
    public FacilitatorCommissionQuery(
            FacilitatorCommissionDalMapper facilitatorCommissionDalMapper) {
        this.facilitatorCommissionDalMapper = facilitatorCommissionDalMapper;
    }

    /**
     * 返回所有服务商分佣
     *
     * @param condition 查询条件
     * @return 服务商分佣信息
     */
    public PagingResult<CommissionDTO> listForAll(CommissionCondition condition) {
        // Mutates the caller's object: any later use of this same condition sees managerId as
        // null.
        condition.setManagerId(null);
        PagingResult<CommissionDTO> pagingResult = new PagingResult<CommissionDTO>();
        // If the count is zero or negative, the select is skipped and total and items are never
        // set, so the result holds only what the PagingResult constructor gives it.
        int totalCount = facilitatorCommissionDalMapper.countCommissionList(condition);
        if (totalCount > 0) {
            pagingResult.setTotal(totalCount);
            // The select receives the same condition object as the count, so both queries see
            // identical criteria.
            List<CommissionDTO> dataList = facilitatorCommissionDalMapper.selectCommissionList(condition);
            pagingResult.setItems(dataList);
        }

        return pagingResult;
    }

    /**
     * 返回业务员分佣
     *
     * @param condition 查询条件
     * @return 服务商分佣信息
     */
    public PagingResult<CommissionDTO> listForIts(CommissionCondition condition) {
        // Assert.notNull throws IllegalArgumentException with this message before any query runs,
        // so a missing manager never reaches the mapper.
        Assert.notNull(condition.getManagerId(),"业务员不能为空");
        PagingResult<CommissionDTO> pagingResult = new PagingResult<CommissionDTO>();
        int totalCount = facilitatorCommissionDalMapper.countCommissionList(condition);
        if (totalCount > 0) {
            pagingResult.setTotal(totalCount);
            List<CommissionDTO> dataList = facilitatorCommissionDalMapper.selectCommissionList(condition);
            pagingResult.setItems(dataList);
        }

        return pagingResult;
    }

    /**
     * 返回所有服务商八大渠道分佣概览
     *
     * @param condition 查询条件
     * @return 服务商我八大渠道分佣概览信息
     */
    public List<PayChannelCommissionDTO> detailPayChannelOverviewForAll(PayChannelOverviewCondition condition) {
        // Same managerId clearing as the paged list; the overview is returned as the mapper's list
        // with no paging or count step.
        condition.setManagerId(null);
        return facilitatorCommissionDalMapper.detailPayChannelOverview(condition);
    }

    /**
     * 返回业务员八大渠道分佣概览
     *
     * @param condition 查询条件
     * @return 服务商我八大渠道分佣概览信息
     */
    public List<PayChannelCommissionDTO> detailPayChannelOverviewForIts(PayChannelOverviewCondition condition) {
        // Fails fast on a null managerId; otherwise the overview query runs with the caller's
        // condition untouched.
        Assert.notNull(condition.getManagerId(),"业务员不能为空");
        return facilitatorCommissionDalMapper.detailPayChannelOverview(condition);
    }


    /**
     * 返回所有服务商八大渠道分佣
     *
     * @param condition 查询条件
     * @return 服务商八大渠道分佣信息
     */
    public PagingResult<PayChannelCommissionDetailDTO> listPayChannelForAll(PayChannelCommissionDetailCondition condition) {
        condition.setManagerId(null);
        PagingResult<PayChannelCommissionDetailDTO> pagingResult = new PagingResult<PayChannelCommissionDetailDTO>();
        // Uses the pay-channel count and select pair rather than the commission pair, with the
        // same count-then-select order.
        int totalCount = facilitatorCommissionDalMapper.countPayChannelList(condition);
        if (totalCount > 0) {
            pagingResult.setTotal(totalCount);
            List<PayChannelCommissionDetailDTO> dataList = facilitatorCommissionDalMapper.selectPayChannelList(condition);
            pagingResult.setItems(dataList);
        }

        return pagingResult;
    }

    /**
     * 返回业务员八大渠道分佣
     *
     * @param condition 查询条件
     * @return 服务商八大渠道分佣信息
     */
    public PagingResult<PayChannelCommissionDetailDTO> listPayChannelForIts(PayChannelCommissionDetailCondition condition) {
        // Same guard as the other ForIts methods; the paging flow below mirrors
        // listPayChannelForAll except that managerId is kept.
        Assert.notNull(condition.getManagerId(),"业务员不能为空");
        PagingResult<PayChannelCommissionDetailDTO> pagingResult = new PagingResult<PayChannelCommissionDetailDTO>();
        int totalCount = facilitatorCommissionDalMapper.countPayChannelList(condition);
        if (totalCount > 0) {
            pagingResult.setTotal(totalCount);
            List<PayChannelCommissionDetailDTO> dataList = facilitatorCommissionDalMapper.selectPayChannelList(condition);
            pagingResult.setItems(dataList);
        }

        return pagingResult;
    }
}
