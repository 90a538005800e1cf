/*
 * MyBatis mapper that removes prorata amount statistics for one yearMonth.
 */
package com.brivitra.promote.dal.mapper;

import org.apache.ibatis.annotations.Param;

public interface ProrataAmountStatisticDalDomainMapper {

    void deleteByYearMonth(@Param("yearMonth") Integer yearMonth);
}
