/*
 * MyBatis mapper for in_agent rows by primary key; SubAgentRepositoryImpl deletes through it
 * directly.
 */
package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InAgent;

public interface InAgentMapper {

    int deleteByPrimaryKey(Long id);

    int insert(InAgent record);

    InAgent selectByPrimaryKey(Long id);

    int updateByPrimaryKey(InAgent record);
}
