/*
 * Declares agent queries on top of those inherited from InAgentMapper. These are list and count
 * pairs for facilitator views, reports and customer-service searches, dashboard statistics such as
 * daily turnover lines, volume pies and today's totals, and sub-agent counts. Many of the
 * statistics methods come as a general method plus a Self variant. Where an IndexQueryCondition is
 * annotated @Param("condition"), the mapped SQL reads its properties as condition.x. Unannotated
 * condition objects expose their properties by their bare names.
 */
package com.brivitra.promote.query.dal.mapper;

import com.brivitra.partner.platform.dao.InAgentMapper;
import com.brivitra.promote.query.condition.AgentCondition;
import com.brivitra.promote.query.condition.AgentCustomerSearchCondition;
import com.brivitra.promote.query.condition.AgentCustomerSelfSearchCondition;
import com.brivitra.promote.query.condition.AgentReportCondition;
import com.brivitra.promote.query.condition.IndexQueryCondition;
import com.brivitra.promote.query.dto.AgentCustomerDetailDTO;
import com.brivitra.promote.query.dto.AgentCustomerSearchDTO;
import com.brivitra.promote.query.dto.AgentDTO;
import com.brivitra.promote.query.dto.AgentDetailDTO;
import com.brivitra.promote.query.dto.AgentLineDTO;
import com.brivitra.promote.query.dto.AgentOrderTodayStatisticsDTO;
import com.brivitra.promote.query.dto.AgentPieDTO;
import com.brivitra.promote.query.dto.AgentReportDTO;
import com.brivitra.promote.query.dto.AgentStatisticsDTO;
import com.brivitra.promote.query.dto.SubAgentDTO;
import com.brivitra.promote.query.dto.SubAgentStatisticsDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 推广商查询定义
 *
 */
public interface AgentDalMapper extends InAgentMapper {

    /**
     * 总代数
     *
     * @param condition
     * @return
     */
    int countAllByQueryConditionForFacilitator(AgentCondition condition);

    /**
     * 推广商管理 对服务商接口实现 推广商列表
     *
     * @param condition
     */
    List<AgentDTO> searchAllAgentListForFacilitator(AgentCondition condition);

    /**
     * 总代数
     *
     * @param condition
     * @return
     */
    int countAllDetailAllAgentListByQueryConditionForFacilitator(AgentCondition condition);

    /**
     * 详细查询推广商列表
     *
     * @param condition
     * @return
     */
    List<SubAgentDTO> searchDetailAllAgentListForFacilitator(AgentCondition condition);

    /**
     * 获取推广商细条数据
     *
     * @return
     */
    AgentDetailDTO getAgentDetailByAgentId(@Param("managerId") Long managerId, @Param("id") long id);

    Integer countAgentReports(AgentReportCondition condition);

    /**
     * Returns the report rows for an AgentReportCondition. When a total is needed alongside the
     * rows, pass the same condition object to countAgentReports.
     */
    List<AgentReportDTO> getAgentReportsList(AgentReportCondition condition);

    /**
     * 获取推广商每天的交易额
     */
    List<AgentLineDTO> selectAgentLine(@Param("condition") IndexQueryCondition condition);

    /**
     * 获取当天订单量
     */
    Integer selectCountByTime(@Param("time") String time);

    /**
     * 推广商交易量统计
     */
    List<AgentPieDTO> selectAgentPie(@Param("condition") IndexQueryCondition condition);

    /**
     * 统计推广商交易额，平均交易额，总交易额，总数
     */
    AgentStatisticsDTO selectAgentStatistics();

    /**
     * 推广商自己统计总交易额，总数
     */
    AgentStatisticsDTO selectAgentStatisticsSelf(@Param("managerId") Long managerId);

    /**
     * 推广商自己交易额统计
     */
    List<AgentLineDTO> selectAgentLineSelf(@Param("condition") IndexQueryCondition condition);

    /**
     * 推广商自己交易额统计总计
     */
    int selectAgentLineSelfSum(@Param("condition") IndexQueryCondition condition);

    /**
     * 推广商自己交易量分布
     */
    List<AgentPieDTO> selectAgentPieSelf(@Param("condition") IndexQueryCondition condition);

    /**
     * 查询选中的推广商交易是统计
     */
    List<AgentLineDTO> selectSubAgent(@Param("condition") IndexQueryCondition condition);

    /**
     * 查询选中的推广商交易是统计总计
     *
     */
    int selectSubAgentSum(@Param("condition") IndexQueryCondition condition);

    /**
     * 推广商自己的下级推广商交易是统计
     */
    List<AgentLineDTO> selectSubAgentSelf(@Param("condition") IndexQueryCondition condition);

    /**
     * 推广商自己的下级推广商交易额统计总计
     */
    int selectSubAgentSumSelf(@Param("condition") IndexQueryCondition condition);

    /**
     * 查询推广商自己当天订单交易额，数量，增加推广商数量
     */
    AgentOrderTodayStatisticsDTO agentStatisticsOrderNew(@Param("condition") IndexQueryCondition condition);

    /**
     * 查询推广商自己当天订单交易额，数量，增加推广商数量
     */
    AgentOrderTodayStatisticsDTO agentStatisticsOrderNewSelf(@Param("condition") IndexQueryCondition condition);

    /**
     * 获取选择推广商当天交易额，下级推广商增加数量，下级推广商数量，下级推广商总交易额
     */
    SubAgentStatisticsDTO subAgentStatisticsOrderNew(@Param("condition") IndexQueryCondition condition);

    /**
     * 获取选择推广商当天交易额，下级推广商增加数量，下级推广商数量，下级推广商总交易额
     */
    SubAgentStatisticsDTO subAgentStatisticsOrderNewSelf(@Param("condition") IndexQueryCondition condition);

    /**
     * 查询选中推广商下级推广商数量
     */
    int agentStatisticsSubAgent(@Param("managerId") Long managerId);

    /**
     * 查询自身推广商下级推广商数量
     */
    int agentStatisticsSubAgentSelf(@Param("managerId") Long managerId);


    /**
     * 客服管理：推广商管理：推广商搜索列表
     **/
    List<AgentCustomerSearchDTO> customerServiceManagerSearchAll(AgentCustomerSearchCondition condition);
    /**
     * Count counterpart of customerServiceManagerSearchAll, and takes the same
     * AgentCustomerSearchCondition type.
     */
    Integer customerServiceManagerSearchAllCount(AgentCustomerSearchCondition condition);
    /**
     * Has one unannotated Long parameter, so MyBatis binds it to the statement's single
     * placeholder whatever name the SQL uses. The result is a single detail DTO, so the query must
     * yield at most one row.
     */
    AgentCustomerDetailDTO customerServiceManagerInfoAll(Long id);

    /**
     * 客服个人信息：客服管理：推广商搜索列表
     **/
    List<AgentCustomerSearchDTO> customerServiceSearchSelf(AgentCustomerSelfSearchCondition condition);
    /**
     * Count counterpart of customerServiceSearchSelf. It takes the self-search condition type, not
     * the manager search type.
     */
    Integer customerServiceSearchSelfCount(AgentCustomerSelfSearchCondition condition);
    /**
     * Binds its parameter the same way as customerServiceManagerInfoAll: one unannotated Long,
     * loaded into a single detail DTO.
     */
    AgentCustomerDetailDTO customerServiceInfoSelf(Long id);

}
