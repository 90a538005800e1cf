/*
 * Message an account received, reduced to its id and read flag; readMark flips the flag in memory
 * only.
 */
package com.brivitra.domain.message.model;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 一个账号收到的消息（表 in_message）
 */
@Getter
@AllArgsConstructor
public class Message {

    private final MessageId id;

    private boolean read;

    /**
     * 标记已读
     */
    public void readMark() {
        this.read = true;
    }
}
