/*
 * Serves an agent's order detail rows as a paged result and their summary as an
 * AgentOrderDetailSumDTO. ForAll variants clear managerId on the caller's condition before
 * querying, while ForIts variants assert that managerId is present and pass the condition
 * unchanged. Both variants of each operation use the same mapper methods.
 */
package com.brivitra.promote.query;

import com.brivitra.commons.page.PagingResult;
import com.brivitra.promote.query.condition.AgentOrderDetailCondition;
import com.brivitra.promote.query.dal.mapper.AgentOrderDetailDalMapper;
import com.brivitra.promote.query.dto.AgentOrderDetailDTO;
import com.brivitra.promote.query.dto.AgentOrderDetailSumDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.Assert;

@Component
public class AgentOrderDetailQuery {

    private final AgentOrderDetailDalMapper agentOrderDetailDalMapper;

    @Autowired
    public AgentOrderDetailQuery(AgentOrderDetailDalMapper agentOrderDetailDalMapper) {
        this.agentOrderDetailDalMapper = agentOrderDetailDalMapper;
    }

    public PagingResult<AgentOrderDetailDTO> detailForAll(AgentOrderDetailCondition condition) {
        // Unlike AgentCommissionQuery, no agentId is asserted here. Clearing managerId mutates the
        // caller's condition.
        condition.setManagerId(null);
        PagingResult<AgentOrderDetailDTO> pagingResult = new PagingResult<>();
        // The list query runs only for a positive count; a count of 0 returns a new PagingResult
        // with no total or items set.
        int totalCount = agentOrderDetailDalMapper.countDetail(condition);
        if (totalCount > 0) {
            pagingResult.setTotal(totalCount);
            List<AgentOrderDetailDTO> dataList = agentOrderDetailDalMapper.selectDetail(condition);
            pagingResult.setItems(dataList);
        }
        return pagingResult;
    }

    public AgentOrderDetailSumDTO detailSumForAll(AgentOrderDetailCondition condition) {
        condition.setManagerId(null);
        // The summary is returned directly, with no count step.
        return agentOrderDetailDalMapper.detailSum(condition);
    }

    public AgentOrderDetailSumDTO detailSumForIts(AgentOrderDetailCondition condition) {
        // A null managerId throws IllegalArgumentException with the given message, and the sum
        // query never runs.
        Assert.notNull(condition.getManagerId(), "业务员不能为空");
        return agentOrderDetailDalMapper.detailSum(condition);
    }

    public PagingResult<AgentOrderDetailDTO> detailForIts(AgentOrderDetailCondition condition) {
        Assert.notNull(condition.getManagerId(), "业务员不能为空");
        PagingResult<AgentOrderDetailDTO> pagingResult = new PagingResult<>();
        int totalCount = agentOrderDetailDalMapper.countDetail(condition);
        if (totalCount > 0) {
            pagingResult.setTotal(totalCount);
            List<AgentOrderDetailDTO> dataList = agentOrderDetailDalMapper.selectDetail(condition);
            pagingResult.setItems(dataList);
        }
        return pagingResult;
    }
}
