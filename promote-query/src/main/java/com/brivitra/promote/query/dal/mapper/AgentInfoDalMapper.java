/*
 * Declares one lookup that returns agent details, taking a whole AgentInfoDal object as its query
 * parameter.
 */
package com.brivitra.promote.query.dal.mapper;

import com.brivitra.promote.query.dal.model.AgentInfoDal;
import com.brivitra.promote.query.dto.AgentInfoDTO;

public interface AgentInfoDalMapper  {
    /**
     * 推广商信息
     * @param agentInfoDal
     * @return
     */
    AgentInfoDTO getAgentInfoById(AgentInfoDal agentInfoDal);
}
