/*
 * MyBatis lookup of one BigDecimal rate by manager and sub-agent id; null if none matches.
 */
package com.brivitra.promote.query.dal.mapper;

import java.math.BigDecimal;

import org.apache.ibatis.annotations.Param;

public interface SubAgentBonusRateDalMapper {

    BigDecimal queryByManagerIdAndSubAgentId(@Param("managerId") Long managerId, @Param("subAgentId") Long subAgentId);
}
