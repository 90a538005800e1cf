package com.brivitra.promote.query.dal.mapper;

import com.brivitra.promote.query.dto.AgentLevelDTO;

import java.util.List;

/**
 * 推广商级别查询定义
 *
 */
 public interface AgentLevelDalMapper{

     /**
      * 查询全部推广商级别
      * @return
      */
     List<AgentLevelDTO> searchAgentLevelList();

}
