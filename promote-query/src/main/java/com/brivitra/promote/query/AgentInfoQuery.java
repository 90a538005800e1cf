/*
 * Fetches one agent's basic information by copying the agentId from an AgentInfoCondition into a
 * fresh AgentInfoDal and passing that to the mapper.
 */
package com.brivitra.promote.query;

import com.brivitra.promote.query.condition.AgentInfoCondition;
import com.brivitra.promote.query.dal.mapper.AgentInfoDalMapper;
import com.brivitra.promote.query.dal.model.AgentInfoDal;
import com.brivitra.promote.query.dto.AgentInfoDTO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AgentInfoQuery {

    @Autowired
    private AgentInfoDalMapper agentInfoDalMapper;

    /**
     * 根据agentId获取运营商信息
     */
    public AgentInfoDTO getAgentInfoByAgentId(AgentInfoCondition agentInfoCondition) {
        // Only agentId is copied, so any other fields of the condition never reach the mapper
        // query.
        AgentInfoDal agentInfoDal = new AgentInfoDal();
        agentInfoDal.setAgentId(agentInfoCondition.getAgentId());
        //查询运营商基本信息
        return agentInfoDalMapper.getAgentInfoById(agentInfoDal);
    }
}
