/*
 * Maps Message to table in_message through MessageDalDomainMapper, one mapper call per method.
 * fromId reads only the read flag and treats a null flag as a missing message. update writes back
 * just that flag, so changes made through readMark persist only when update is called afterwards.
 */
package com.brivitra.domain.message.repository;

import com.brivitra.domain.manager.model.ManagerId;
import com.brivitra.domain.message.model.Message;
import com.brivitra.domain.message.model.MessageId;
import com.brivitra.domain.message.model.MessageRepository;
import com.brivitra.promote.dal.mapper.MessageDalDomainMapper;

import org.springframework.stereotype.Repository;

@Repository
public class MessageRepositoryImpl implements MessageRepository {

    private final MessageDalDomainMapper messageDalDomainMapper;

    public MessageRepositoryImpl(MessageDalDomainMapper messageDalDomainMapper) {
        this.messageDalDomainMapper = messageDalDomainMapper;
    }

    @Override
    public Message fromId(MessageId id) {
        // A Boolean rather than a boolean, so that null can mean no row; an unread message yields
        // false, not null.
        Boolean read = messageDalDomainMapper.selectReadById(id.getId());
        return read == null ? null : new Message(id, read);
    }

    @Override
    public void update(Message message) {
        // Overwrites only the read column of this message's row; no other message state is saved.
        messageDalDomainMapper.updateRead(message.getId().getId(), message.isRead());
    }

    @Override
    public void initialize(ManagerId managerId) {
        // Copies every system message into the account's inbox as unread in one mapper call.
        messageDalDomainMapper.insertSystemMessages(managerId.getId());
    }
}
