/*
 * Serves commission queries for an agent in three shapes: a paged commission list, a pay-channel
 * overview and a paged pay-channel detail list. Each shape has a ForAll variant, which clears
 * managerId on the caller's condition and then requires only agentId. It also has a ForIts
 * variant, which requires both managerId and agentId and passes the condition unchanged. The paged
 * methods share one pattern: they count with the condition, and only when the count is positive do
 * they set the total and run the list query with that same condition.
 */
package com.brivitra.promote.query;

import com.brivitra.commons.page.PagingResult;
import com.brivitra.promote.query.condition.CommissionCondition;
import com.brivitra.promote.query.condition.PayChannelCommissionDetailCondition;
import com.brivitra.promote.query.condition.PayChannelOverviewCondition;
import com.brivitra.promote.query.dal.mapper.AgentCommissionDalMapper;
import com.brivitra.promote.query.dto.CommissionDTO;
import com.brivitra.promote.query.dto.PayChannelCommissionDTO;
import com.brivitra.promote.query.dto.PayChannelCommissionDetailDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.Assert;

@Component
public class AgentCommissionQuery {

    private final AgentCommissionDalMapper agentCommissionDalMapper;

    @Autowired
    public AgentCommissionQuery(AgentCommissionDalMapper agentCommissionDalMapper) {
        this.agentCommissionDalMapper = agentCommissionDalMapper;
    }

    public PagingResult<CommissionDTO> listForAll(CommissionCondition condition) {
        // Clearing managerId mutates the caller's condition object, so a caller that reuses it
        // afterwards sees managerId as null. Because this happens before the assertion, a
        // managerId supplied by the caller never reaches the mapper.
        condition.setManagerId(null);
        Assert.notNull(condition.getAgentId(), "运营商id不能为空");
        PagingResult<CommissionDTO> pagingResult = new PagingResult<>();
        // For example, a count of 0 skips selectCommissionList and returns a fresh PagingResult
        // with no total or items set. A count of 12 sets total to 12 and then loads the rows.
        int totalCount = agentCommissionDalMapper.countCommissionList(condition);
        if (totalCount > 0) {
            pagingResult.setTotal(totalCount);
            List<CommissionDTO> dataList = agentCommissionDalMapper.selectCommissionList(condition);
            pagingResult.setItems(dataList);
        }
        return pagingResult;
    }

    public PagingResult<CommissionDTO> listForIts(CommissionCondition condition) {
        // Assert.notNull throws IllegalArgumentException when either id is missing, so the mapper
        // is never called without both.
        Assert.notNull(condition.getManagerId(), "业务员不能为空");
        Assert.notNull(condition.getAgentId(), "运营商id不能为空");
        PagingResult<CommissionDTO> pagingResult = new PagingResult<>();
        int totalCount = agentCommissionDalMapper.countCommissionList(condition);
        if (totalCount > 0) {
            pagingResult.setTotal(totalCount);
            List<CommissionDTO> dataList = agentCommissionDalMapper.selectCommissionList(condition);
            pagingResult.setItems(dataList);
        }
        return pagingResult;
    }

    public PayChannelCommissionDTO detailPayChannelOverviewForAll(PayChannelOverviewCondition condition) {
        condition.setManagerId(null);
        Assert.notNull(condition.getAgentId(), "运营商id不能为空");
        // Returns whatever single object the mapper yields; there is no count step because this
        // result is not paged.
        return agentCommissionDalMapper.detailPayChannelOverview(condition);
    }

    public PayChannelCommissionDTO detailPayChannelOverviewForIts(PayChannelOverviewCondition condition) {
        Assert.notNull(condition.getManagerId(), "业务员不能为空");
        Assert.notNull(condition.getAgentId(), "运营商id不能为空");
        return agentCommissionDalMapper.detailPayChannelOverview(condition);
    }

    public PagingResult<PayChannelCommissionDetailDTO> listPayChannelForAll(PayChannelCommissionDetailCondition condition) {
        condition.setManagerId(null);
        Assert.notNull(condition.getAgentId(), "运营商id不能为空");
        PagingResult<PayChannelCommissionDetailDTO> pagingResult = new PagingResult<>();
        int totalCount = agentCommissionDalMapper.countPayChannelList(condition);
        if (totalCount > 0) {
            pagingResult.setTotal(totalCount);
            List<PayChannelCommissionDetailDTO> dataList = agentCommissionDalMapper.selectPayChannelList(condition);
            pagingResult.setItems(dataList);
        }
        return pagingResult;
    }

    public PagingResult<PayChannelCommissionDetailDTO> listPayChannelForIts(PayChannelCommissionDetailCondition condition) {
        Assert.notNull(condition.getManagerId(), "业务员不能为空");
        Assert.notNull(condition.getAgentId(), "运营商id不能为空");
        PagingResult<PayChannelCommissionDetailDTO> pagingResult = new PagingResult<>();
        int totalCount = agentCommissionDalMapper.countPayChannelList(condition);
        if (totalCount > 0) {
            pagingResult.setTotal(totalCount);
            List<PayChannelCommissionDetailDTO> dataList = agentCommissionDalMapper.selectPayChannelList(condition);
            pagingResult.setItems(dataList);
        }
        return pagingResult;
    }
}
