/*
 * Value-type message number whose equality and hash code compare only the wrapped long.
 */
package com.brivitra.domain.message.model;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;

/**
 * 消息编号
 */
@Getter
@EqualsAndHashCode
@AllArgsConstructor
public class MessageId {

    private final long id;
}
