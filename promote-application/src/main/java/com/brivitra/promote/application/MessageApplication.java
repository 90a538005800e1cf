/*
 * Marks a stored message as read and creates the system messages for a manager. Each operation
 * first loads its target through a repository and does nothing if the target is missing.
 */
package com.brivitra.promote.application;

import com.brivitra.domain.manager.model.Manager;
import com.brivitra.domain.manager.model.ManagerId;
import com.brivitra.domain.manager.model.ManagerRepository;
import com.brivitra.domain.message.model.Message;
import com.brivitra.domain.message.model.MessageId;
import com.brivitra.domain.message.model.MessageRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * 消息应用服务类
 *
 */
@Component
public class MessageApplication {

    private final MessageRepository messageRepository;

    private final ManagerRepository managerRepository;

    @Autowired
    public MessageApplication(MessageRepository messageRepository, ManagerRepository managerRepository) {
        this.messageRepository = messageRepository;
        this.managerRepository = managerRepository;
    }

    /**
     * 标记某条消息已读
     */
    @Transactional
    public void readMark(MessageId id) {
        // A missing message is ignored rather than reported, so the caller cannot tell whether
        // anything changed.
        Message message = messageRepository.fromId(id);
        if (message!=null) {
            message.readMark();
            messageRepository.update(message);
        }
    }

    /**
     * 初始化系统消息
     */
    public void initialize(ManagerId id) {
        // The manager lookup serves only as an existence check. This method has no @Transactional
        // annotation, and it passes the original id on.
        Manager manager = managerRepository.fromId(id);
        if (manager!=null) {
            messageRepository.initialize(id);
        }
    }
}
