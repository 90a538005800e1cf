/*
 * Reads a recipient's messages through the injected message mapper, which is the only state held.
 * It serves unread and pending-review counts and a paged list of messages, and it passes each call
 * straight to the mapper.
 */
package com.brivitra.promote.query;

import com.brivitra.commons.page.PagingResult;
import com.brivitra.promote.query.condition.MessageCondition;
import com.brivitra.promote.query.dal.mapper.MessageDalMapper;
import com.brivitra.promote.query.dal.model.MessageInfoDal;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 *  消息query
 */
@Service
public class MessageQuery {


    private final MessageDalMapper messageDalMapper;

    @Autowired
    public MessageQuery(MessageDalMapper messageDalMapper) {
        this.messageDalMapper = messageDalMapper;
    }

    /**
     * 分销后台所有的未读消息数量
     * @param acceptId
     * @return 消息数量
     */
    public int unreadNum(Long acceptId) {
        return messageDalMapper.unreadNum(acceptId);
    }

    /**
     * 代理商待审核进件消息数
     * @param acceptId
     * @return
     */
    public int agentUnAuditNum(Long acceptId) {
        return messageDalMapper.agentUnAuditNum(acceptId);
    }

    /**
     * 子代理待审核进件消息数
     * @param acceptId
     * @return
     */
    public int subAgentUnAuditNum(Long acceptId) {
        return messageDalMapper.subAgentUnAuditNum(acceptId);
    }

    /**
     * 查询消息
     * @param messageCondition
     * @return
     */
    public PagingResult<MessageInfoDal> selectMessageByAcceptId(MessageCondition messageCondition) {
        PagingResult<MessageInfoDal> pagingResult = new PagingResult<>();
        // The total is counted by the condition's managerId alone, while the page query further
        // down receives the whole condition, including any paging fields.
        Integer totalCount = messageDalMapper.countMessageByAcceptId(messageCondition.getManagerId());

        // A zero count skips the list query, so the result comes back with neither total nor items
        // set, rather than with an empty list.
        if (totalCount > 0) {
            pagingResult.setTotal(totalCount);
            List<MessageInfoDal> messageInfoList = messageDalMapper.selectMessageByAcceptId(messageCondition);
            pagingResult.setItems(messageInfoList);
        }
        return pagingResult;
    }
}
