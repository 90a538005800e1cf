package com.brivitra.promote.dal.mapper;

import org.apache.ibatis.annotations.Param;

/**
 * 表 in_message 的读写
 */
public interface MessageDalDomainMapper {

    /**
     * @return 消息是否已读，消息不存在时为 null
     */
    Boolean selectReadById(long id);

    /**
     * Takes any boolean, so a message can be marked unread again.
     */
    void updateRead(@Param("id") long id, @Param("read") boolean read);

    /**
     * 把 in_system_message 的每一条作为未读消息插入 acceptId 的消息
     */
    void insertSystemMessages(long acceptId);
}
