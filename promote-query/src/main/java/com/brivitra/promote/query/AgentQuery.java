/*
 * Answers agent-list, agent-detail, reconciliation and dashboard chart queries by delegating to
 * one mapper, after first applying access rules to the condition. The all-manager list methods
 * clear managerId. The self variants demand a manager id and throw AgentAuthorityException or
 * IllegalArgumentException when it is missing, and the signing and checking variants also
 * overwrite the status filter. The plain agent lists share searchAgent, which counts first and
 * fetches rows only for a positive count. The line-chart methods start from a month map built by
 * DateUtils.countMonth, overlay the mapper's monthly new counts, and hand the map plus a base
 * count to getCountList, which builds running totals.
 */
package com.brivitra.promote.query;

import com.brivitra.commons.DateUtils;
import com.brivitra.commons.page.PagingResult;
import com.brivitra.domain.agent.exception.AgentAuthorityException;
import com.brivitra.domain.agent.model.Status;
import com.brivitra.promote.query.condition.AgentCondition;
import com.brivitra.promote.query.condition.AgentReportCondition;
import com.brivitra.promote.query.condition.IndexQueryCondition;
import com.brivitra.promote.query.dal.mapper.AgentDalMapper;
import com.brivitra.promote.query.dto.AgentDTO;
import com.brivitra.promote.query.dto.AgentDetailDTO;
import com.brivitra.promote.query.dto.AgentLineDTO;
import com.brivitra.promote.query.dto.AgentOrderTodayStatisticsDTO;
import com.brivitra.promote.query.dto.AgentPieDTO;
import com.brivitra.promote.query.dto.AgentReportDTO;
import com.brivitra.promote.query.dto.AgentStatisticsDTO;
import com.brivitra.promote.query.dto.SubAgentDTO;
import com.brivitra.promote.query.dto.SubAgentStatisticsDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.Assert;

@Component
public class AgentQuery {

    /**
     * Only data source for this class; assigned once in the constructor.
     */
    private final AgentDalMapper agentDalMapper;

    @Autowired
    public AgentQuery(AgentDalMapper agentDalMapper) {
        this.agentDalMapper = agentDalMapper;
    }

    /**
     * Shared count-then-fetch for the plain agent lists. It uses the condition exactly as the
     * caller left it, so manager and status filtering are decided by the public wrappers. A zero
     * count skips the row query and leaves total and items unset.
     */
    private PagingResult<AgentDTO> searchAgent(AgentCondition agentCondition) {
        PagingResult<AgentDTO> pagingResult = new PagingResult<>();
        int totalCount = this.agentDalMapper.countAllByQueryConditionForFacilitator(agentCondition);
        if (totalCount > 0) {
            pagingResult.setTotal(totalCount);
            List<AgentDTO> agentList = this.agentDalMapper.searchAllAgentListForFacilitator(agentCondition);
            pagingResult.setItems(agentList);
        }
        return pagingResult;
    }

    /**
     * 查询全部代理商列表 By询条件 超级管理员或管理员
     *
     * @param agentCondition
     * @return
     */
    public PagingResult<AgentDTO> searchAllAgentListForFacilitator(AgentCondition agentCondition) {
        // Mutates the caller's condition; the null check only skips a redundant set, and the end
        // state is null managerId either way.
        if (agentCondition.getManagerId() != null){
            agentCondition.setManagerId(null);
        }
        return searchAgent(agentCondition);

    }

    /**
     * 查询全部签约代理商 By询条件 超级管理员或管理员
     *
     * @param agentCondition
     * @return
     */
    public PagingResult<AgentDTO> searchAllSigningAgentListForFacilitator(AgentCondition agentCondition) {
        if (agentCondition.getManagerId() != null){
            agentCondition.setManagerId(null);
        }
        // Overwrites any status the caller supplied, so this list asks for the signing status
        // whatever was requested.
        agentCondition.setStatus(Status.SIGNING.value);
        return searchAgent(agentCondition);
    }

    /**
     * 查询全部审核中代理商 By询条件 超级管理员或管理员
     *
     * @param agentCondition
     * @return
     */
    public PagingResult<AgentDTO> searchAllChekingAgentListForFacilitator(AgentCondition agentCondition) {
        if (agentCondition.getManagerId() != null){
            agentCondition.setManagerId(null);
        }
        // Likewise forces the checking status over any caller value.
        agentCondition.setStatus(Status.CHEKING.value);
        return searchAgent(agentCondition);
    }

    /**
     * 查询自己的代理商列表 By询条件 业务员或经理
     *
     * @param agentCondition
     * @return
     */
    public PagingResult<AgentDTO> searchAllSelfAgentList(AgentCondition agentCondition) {

        // A null condition and a missing manager id both end in AgentAuthorityException, rather
        // than running the search without a manager id.
        if (agentCondition != null && agentCondition.getManagerId() != null) {
            return searchAgent(agentCondition);
        }
        throw new AgentAuthorityException();

    }

    /**
     * 查询自己的已签约代理商列表 By询条件 业务员或经理
     *
     * @param agentCondition
     * @return
     */
    public PagingResult<AgentDTO> searchSignedSelfAgentList(AgentCondition agentCondition) {
        // Status is forced only after the manager check passes; on failure the condition is left
        // untouched.
        if (agentCondition != null && agentCondition.getManagerId() != null) {
            agentCondition.setStatus(Status.SIGNING.value);
            return searchAgent(agentCondition);

        }
        throw new AgentAuthorityException();
    }

    /**
     * 查询自己的审核中代理商列表 By询条件 业务员或经理
     *
     * @param agentCondition
     * @return
     */
    public PagingResult<AgentDTO> searchChekingSelfAgentList(AgentCondition agentCondition) {
        // Same guard as the other self lists, then the checking status replaces any caller value.
        if (agentCondition != null && agentCondition.getManagerId() != null) {
            agentCondition.setStatus(Status.CHEKING.value);
            return searchAgent(agentCondition);
        }
        throw new AgentAuthorityException();
    }

    /**
     * 查询代理商的下级代理商,代理商明细列表 分页By询条件 超级管理员或管理员
     * @param agentCondition
     * @return
     */
    public PagingResult<SubAgentDTO> searchDetailSubAgentListForAll(AgentCondition agentCondition) {
        // No manager check here; the condition reaches the detail count and list as given.
        PagingResult<SubAgentDTO> pagingResult = new PagingResult<>();
        int totalCount = this.agentDalMapper.countAllDetailAllAgentListByQueryConditionForFacilitator(agentCondition);
        if (totalCount > 0) {
            pagingResult.setTotal(totalCount);
            List<SubAgentDTO> subAgentList = this.agentDalMapper.searchDetailAllAgentListForFacilitator(agentCondition);
            pagingResult.setItems(subAgentList);
        }
        return pagingResult;
    }

    /**
     * 查询代理商的下级代理商,代理商明细列表 分页By询条件 业务员或经理
     * @param agentCondition
     * @return
     */
    public PagingResult<SubAgentDTO> searchDetailSubAgentListForSelf(AgentCondition agentCondition) {
        // Requires a positive manager id, so zero or negative ids fall through to
        // AgentAuthorityException just as null does. A null condition throws NullPointerException
        // at this check instead.
        if (agentCondition.getManagerId() != null && agentCondition.getManagerId() > 0) {
            // Looks up the agent by manager id and agent id first; a null result ends the call
            // with AgentAuthorityException before any count runs.
            AgentDetailDTO agentDetail = agentDalMapper.getAgentDetailByAgentId(agentCondition.getManagerId(), agentCondition.getId());
            if (agentDetail == null) {
                throw new AgentAuthorityException();
            }
            PagingResult<SubAgentDTO> pagingResult = new PagingResult<>();
            // Same count and list mapper calls as the all-manager variant; only the lookup above
            // differs.
            int totalCount = this.agentDalMapper.countAllDetailAllAgentListByQueryConditionForFacilitator(agentCondition);
            if (totalCount > 0) {
                pagingResult.setTotal(totalCount);
                List<SubAgentDTO> subAgentList = this.agentDalMapper.searchDetailAllAgentListForFacilitator(agentCondition);
                pagingResult.setItems(subAgentList);
            }
            return pagingResult;
        }
        throw new AgentAuthorityException();
    }


    /**
     * 根据ID查询代理商第一级明细数据(超级管理员或管理员)
     * @param id
     * @return
     */
    public AgentDetailDTO getAgentDetailByAgentIdForAll(Long id) {

        // Passes null as the manager-id argument, the slot that the self variant fills in.
        return agentDalMapper.getAgentDetailByAgentId(null,id);
    }

    /**
     * 根据ID查询代理商第一级明细数据(业务员或经理)
     * @param managerId
     * @param id
     * @return
     */
    public AgentDetailDTO getAgentDetailByAgentIdForSelf(Long managerId,Long id) {
        // Spring's Assert throws IllegalArgumentException with this message for a null managerId;
        // the agent id itself is not checked.
        Assert.notNull(managerId, "权限不足！");
        return agentDalMapper.getAgentDetailByAgentId(managerId,id);
    }

    /**
     * 查询代理商对账列表
     * @param condition
     * @return
     */
    public PagingResult<AgentReportDTO> getAgentReportsList(AgentReportCondition condition) {
        PagingResult<AgentReportDTO> pagingResult = new PagingResult<>();
        // Count first; the report rows are fetched only when the count is positive.
        int totalCount =this.agentDalMapper.countAgentReports(condition);
        if (totalCount > 0){
            pagingResult.setTotal(totalCount);
            List<AgentReportDTO> reportList = this.agentDalMapper.getAgentReportsList(condition);
            pagingResult.setItems(reportList);
        }
        return pagingResult;
    }

    /**
     * 查询代理商折现图数据
     * @param condition
     * @return
     */
    public List<AgentLineDTO> searchAgentLine(IndexQueryCondition condition) {
        // Builds the month-keyed map for the chart range from the end and join times. Its key
        // order, whatever DateUtils.countMonth returns, becomes the order of the output points.
        Map<String, Integer> map = DateUtils.countMonth(condition.getCreateEndTime(),condition.getCreateJoinTime());

        List<AgentLineDTO> dtoList = this.agentDalMapper.selectAgentLine(condition);

        // Base for the running totals. It is counted from the join time alone, while the monthly
        // rows use the full condition.
        Integer count = this.agentDalMapper.selectCountByTime(condition.getCreateJoinTime());

        // Each database row overwrites its month's entry. A row whose date string is not already a
        // key adds a new entry, and its position depends on the map type.
        for (AgentLineDTO dto : dtoList) {
            //将数据库返回的结果重新set到Map中
            map.put(dto.getDateTime(),dto.getNewCount());
        }
        // With a base of 10 and months holding 2, 0 and 3 new agents, the points get current
        // counts 12, 12 and 15.
        return getCountList(map, count);
    }

    /**
     * 查询代理商饼图数据(根据日期统计)
     * @param condition
     * @return
     */
    public List<AgentPieDTO> searchAgentPie(IndexQueryCondition condition) {
        return agentDalMapper.selectAgentPie(condition);
    }

    /**
     * 首页合伙人相关信息查询
     * @return
     */
    public AgentStatisticsDTO searchAgentStatistics(){
        return agentDalMapper.selectAgentStatistics();
    }

    public AgentStatisticsDTO searchAgentStatisticsSelf(Long managerId) {
        return agentDalMapper.selectAgentStatisticsSelf(managerId);
    }

    /**
     * 查询代理商折现图数据
     * @param condition
     * @return
     */
    public List<AgentLineDTO> searchAgentSelf(IndexQueryCondition condition) {
        Map<String, Integer> map = DateUtils.countMonth(condition.getCreateEndTime(), condition.getCreateJoinTime());

        List<AgentLineDTO> dtoList = this.agentDalMapper.selectAgentLineSelf(condition);

        // The self variant takes its base total from a query over the whole condition, not a
        // join-time count.
        Integer count = this.agentDalMapper.selectAgentLineSelfSum(condition);

        for (AgentLineDTO dto : dtoList) {
            //将数据库返回的结果重新set到Map中
            map.put(dto.getDateTime(), dto.getNewCount());
        }
        return getCountList(map, count);
    }

    /**
     * 查询代理商饼图数据(业务员或经理)
     * @param condition
     * @return
     */
    public List<AgentPieDTO> searchAgentPieSelf(IndexQueryCondition condition) {
        return agentDalMapper.selectAgentPieSelf(condition);
    }

    /**
     * 查询下级代理商折现图数据
     * @param condition
     * @return
     */
    public List<AgentLineDTO> searchSubAgent(IndexQueryCondition condition) {
        Map<String, Integer> map = DateUtils.countMonth(condition.getCreateEndTime(), condition.getCreateJoinTime());

        List<AgentLineDTO> dtoList = this.agentDalMapper.selectSubAgent(condition);

        // Base for the sub-agent running totals, queried with the same condition as the monthly
        // rows.
        Integer count = this.agentDalMapper.selectSubAgentSum(condition);

        for (AgentLineDTO dto : dtoList) {
            //将数据库返回的结果重新set到Map中
            map.put(dto.getDateTime(), dto.getNewCount());
        }
        return getCountList(map, count);
    }

    /**
     * 查询下级代理商折现图数据(业务员或者经理)
     * @param condition
     * @return
     */
    public List<AgentLineDTO> searchSubAgentSelf(IndexQueryCondition condition) {
        Map<String, Integer> map = DateUtils.countMonth(condition.getCreateEndTime(), condition.getCreateJoinTime());

        List<AgentLineDTO> dtoList = this.agentDalMapper.selectSubAgentSelf(condition);

        // Self-variant base for the sub-agent running totals; the remaining steps match
        // searchSubAgent.
        Integer count = this.agentDalMapper.selectSubAgentSumSelf(condition);

        for (AgentLineDTO dto : dtoList) {
            //将数据库返回的结果重新set到Map中
            map.put(dto.getDateTime(), dto.getNewCount());
        }
        return getCountList(map, count);
    }

    /**
     * 查询监控一览统计
     */
    public AgentOrderTodayStatisticsDTO agentStatisticsOrderNew(IndexQueryCondition condition) {
        return agentDalMapper.agentStatisticsOrderNew(condition);
    }

    /**
     * 查询监控一览统计(业务员)
     */
    public AgentOrderTodayStatisticsDTO agentStatisticsOrderNewSelf(IndexQueryCondition condition) {
        return agentDalMapper.agentStatisticsOrderNewSelf(condition);
    }

    /**
     * 查询收益一览统计
     */
    public SubAgentStatisticsDTO subAgentStatisticsOrderNew(IndexQueryCondition condition) {
        return agentDalMapper.subAgentStatisticsOrderNew(condition);
    }

    /**
     * 查询收益一览统计(业务员)
     */
    public SubAgentStatisticsDTO subAgentStatisticsOrderNewSelf(IndexQueryCondition condition) {
        return agentDalMapper.subAgentStatisticsOrderNewSelf(condition);
    }

    /**
     * 查询下级代理商统计
     */
    public int agentStatisticsSubAgent(Long managerId) {
        // Returns a primitive int, so the mapper result must not be null.
        return agentDalMapper.agentStatisticsSubAgent(managerId);
    }

    /**
     * 查询下级代理商统计(业务员)
     */
    public int agentStatisticsSubAgentSelf(Long managerId) {
        return agentDalMapper.agentStatisticsSubAgentSelf(managerId);
    }

    /**
     * 循环计算每月数据是否为0
     * @param map
     * @param count
     * @return
     */
    private List<AgentLineDTO> getCountList(Map<String, Integer> map, Integer count) {
        // Turns the month map into chart points, each carrying its month's new count and a running
        // total seeded with count. Both count and every map value must be non-null, because the
        // addition unboxes them.
        List<AgentLineDTO> dtoList = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            AgentLineDTO dto = new AgentLineDTO();
            dto.setDateTime(entry.getKey());
            dto.setNewCount(entry.getValue());
            // Reassigning the parameter carries the running total from one entry to the next; the
            // caller's own variable does not change.
            count = count + dto.getNewCount();
            dto.setCurrentCount(count);
            dtoList.add(dto);
        }
        return dtoList;
    }
}
