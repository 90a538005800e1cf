package com.brivitra.promote.query.dal.mapper;

import java.math.BigDecimal;

import org.apache.ibatis.annotations.Param;

/**
 * 推广商查询定义
 *
 */
public interface AgentBonusRateDalMapper {

	/**
	 * 根据上级ID和推广商ID查询一条抽成记录
	 *
	 * @param managerId
	 * @param agentId
	 * @return
	 */
	BigDecimal queryByManagerIdAndAgentId(@Param("managerId") Long managerId, @Param("agentId") Long agentId);

}
