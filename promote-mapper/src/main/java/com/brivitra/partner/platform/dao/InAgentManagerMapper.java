/*
 * MyBatis mapper for in_agent_manager rows by primary key: delete, insert, select and full update.
 */
package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InAgentManager;

public interface InAgentManagerMapper {

    int deleteByPrimaryKey(Long id);

    int insert(InAgentManager record);

    InAgentManager selectByPrimaryKey(Long id);

    int updateByPrimaryKey(InAgentManager record);
}
