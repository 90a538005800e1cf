/*
 * MyBatis mapper for counts keyed by a receiver id and for a message list filtered by
 * MessageCondition.
 */
package com.brivitra.promote.query.dal.mapper;

import com.brivitra.promote.query.condition.MessageCondition;
import com.brivitra.promote.query.dal.model.MessageInfoDal;

import java.util.List;

public interface MessageDalMapper {


    /**
     * 查询未读消息数量
     */
    int unreadNum(Long accept);

    List<MessageInfoDal> selectMessageByAcceptId(MessageCondition messageCondition);

    /**
     * Takes only the id, not the MessageCondition, so this total ignores any other filters.
     */
    int countMessageByAcceptId(Long acceptId);

    /**
     * 一级代理待审核商户数量
     */
    int agentUnAuditNum(Long accept);

    /**
     * 二级代理待审核商户数量
     */
    int subAgentUnAuditNum(Long accept);

}
