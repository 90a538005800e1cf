package com.brivitra.domain.message.model;

import com.brivitra.domain.manager.model.ManagerId;

public interface MessageRepository {

    /**
     * @return 消息，不存在时为 null
     */
    Message fromId(MessageId id);

    /**
     * Saves only the read flag.
     */
    void update(Message message);

    /**
     * 把系统消息（表 in_system_message 的每一条）作为未读消息发给账号 managerId
     */
    void initialize(ManagerId managerId);
}
