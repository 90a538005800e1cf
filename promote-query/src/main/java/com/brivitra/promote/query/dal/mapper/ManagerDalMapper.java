/*
 * MyBatis mapper for manager queries that adds its own statements to every statement inherited
 * from InAgentManagerMapper, so one proxy serves both. Most listing queries come in count/list
 * pairs that take the same arguments, so a caller passes one condition to both to get a total and
 * the matching rows. Arguments annotated with @Param are reached in the SQL under that name, for
 * example managerCondition followed by a property.
 */
package com.brivitra.promote.query.dal.mapper;

import com.brivitra.partner.platform.dao.InAgentManagerMapper;
import com.brivitra.promote.query.condition.AgentManagerCondition;
import com.brivitra.promote.query.condition.IndexQueryCondition;
import com.brivitra.promote.query.condition.ManagerCondition;
import com.brivitra.promote.query.condition.ManagerSearchAgentCondition;
import com.brivitra.promote.query.condition.ManagerSearchMerchantCondition;
import com.brivitra.promote.query.dal.model.ManagerInfoDal;
import com.brivitra.promote.query.dto.AgentManagerDTO;
import com.brivitra.promote.query.dto.CustomerServiceAgentStatisticsDTO;
import com.brivitra.promote.dal.dto.ManagerInfoDTO;
import com.brivitra.promote.query.dto.ManagerPieDTO;
import com.brivitra.promote.query.dto.ManagerSearchAgentDTO;
import com.brivitra.promote.query.dto.ManagerSearchMerchantDTO;
import com.brivitra.promote.query.dto.ManagerShiftListDTO;
import com.brivitra.promote.query.dto.ManagetListTransformDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ManagerDalMapper extends InAgentManagerMapper {

    /**
     * A single unannotated argument is bound directly, so the statement can refer to it without a
     * prefix.
     */
    int countAgentManagerByAgentId(Long agentId);

    List<AgentManagerDTO> selectAgentManagerByAgentId(AgentManagerCondition agentManagerCondition);

    /**
     * Returns null when no row matches, and MyBatis throws if the statement yields more than one
     * row.
     */
    ManagerInfoDTO selectManagerInfoByManagerId(ManagerInfoDal managerInfoDal);

    List<ManagerInfoDTO> selectManagerListByRoleCode(String roleCode);

    /**
     * Give it the same condition and agentId as allManagerList, or the total will not match the
     * rows listed.
     */
    int countAllManagerList(@Param("managerCondition") ManagerCondition managerCondition,@Param("agentId") Long agentId);

    List<ManagetListTransformDTO> allManagerList(@Param("managerCondition") ManagerCondition managerCondition,@Param("agentId") Long agentId);

    /**
     * The merchant, agent and sub-agent shift-list queries all take only managerId;
     * searchManagerShiftLis also takes agentId.
     */
    List<ManagerShiftListDTO> searchMerchantShiftLis(@Param("managerId") Long managerId);

    List<ManagerShiftListDTO> searchAgentShiftLis(@Param("managerId") Long managerId);

    List<ManagerShiftListDTO> searchSubAgentShiftLis(@Param("managerId") Long managerId);

    List<ManagerShiftListDTO> searchManagerShiftLis(@Param("agentId") Long agentId, @Param("managerId") Long managerId);

    /**
     * Count and list take the same wrapper under the name managerSearchMerchantCondition; the
     * agent pair below follows the same pattern with managerSearchAgentCondition.
     */
    int countMerchantListByManagerId(@Param("managerSearchMerchantCondition") ManagerSearchMerchantCondition managerSearchMerchantCondition);

    List<ManagerSearchMerchantDTO> merchantListByManagerId(@Param("managerSearchMerchantCondition") ManagerSearchMerchantCondition managerSearchMerchantCondition);

    int countAgentListByManagerId(@Param("managerSearchAgentCondition") ManagerSearchAgentCondition managerSearchAgentCondition);

    List<ManagerSearchAgentDTO> agentListByManagerId(@Param("managerSearchAgentCondition") ManagerSearchAgentCondition managerSearchAgentCondition);
    /**
     * 统计每个业务员下的商户数量
     * @param id 业务员id
     * @return ManagerPieDTO 列表
     */
    List<ManagerPieDTO> selectAgentManagerCountById(@Param("id")Long id);

    List<CustomerServiceAgentStatisticsDTO> selectCustomerServiceAgentStatistics();

    /**
     * 查询每个业务员下商户数
     */
    List<ManagerPieDTO> managerPie(@Param("condition") IndexQueryCondition condition);

    /**
     * 查看下级代理每个业务员的商户数
     */
    List<ManagerPieDTO> subAgentIndexManagerPieByManager(@Param("condition") IndexQueryCondition condition);

}
