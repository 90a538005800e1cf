/*
 * MyBatis mapper listing sub-agents for facilitator, agent and customer-service callers, each
 * through a count/list pair over SubAgentCondition bound as condition, plus a facilitator detail
 * lookup by id.
 */
package com.brivitra.promote.query.dal.mapper;

import com.brivitra.promote.query.condition.SubAgentCondition;
import com.brivitra.promote.query.dto.SubAgentDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SubAgentDalMapper {

    List<SubAgentDTO> searchAllSubAgentListForFacilitator(@Param("condition") SubAgentCondition condition);

    Integer countAllByQueryConditionForFacilitator(@Param("condition") SubAgentCondition condition);

    /**
     * Takes a primitive long, so passing a null Long fails on unboxing before the query runs.
     */
    SubAgentDTO searchSubAgentDetailForFacilitator(@Param("id") long id);

    /**
     * agentId and managerId sit beside the condition and must match between count and list.
     */
    Integer countAllByQueryConditionForAgent(@Param("agentId") Long agentId,@Param("managerId") Long managerId, @Param("condition") SubAgentCondition condition);

    List<SubAgentDTO> searchAllSubAgentListForAgent(@Param("agentId") Long agentId,@Param("managerId") Long managerId, @Param("condition") SubAgentCondition condition);

    Integer countAllByQueryConditionForCustomerService(@Param("condition") SubAgentCondition condition);

    List<SubAgentDTO> searchAllSubAgentListForCustomerService(@Param("condition") SubAgentCondition condition);

}
