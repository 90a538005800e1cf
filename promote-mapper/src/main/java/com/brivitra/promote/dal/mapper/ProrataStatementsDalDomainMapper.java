/*
 * MyBatis mapper for prorata statement rows: removes all rows for one yearMonth and inserts rows
 * one at a time.
 */
package com.brivitra.promote.dal.mapper;

import java.math.BigDecimal;

import org.apache.ibatis.annotations.Param;

public interface ProrataStatementsDalDomainMapper {


    void deleteByYearMonth(@Param("yearMonth") Integer yearMonth);

    void insert(@Param("yearMonth") Integer yearMonth, @Param("operationType") String operationType,
            @Param("agentId") Long agentId, @Param("subAgentId") Long subAgentId, @Param("merchantId") Long merchantId,
            @Param("payEntry") Integer payEntry, @Param("transactionNumber") Integer transactionNumber,
            @Param("totalAmount") BigDecimal totalAmount, @Param("prorataAmount") BigDecimal prorataAmount);
}
