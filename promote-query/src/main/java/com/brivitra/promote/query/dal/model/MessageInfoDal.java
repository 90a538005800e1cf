/*
 * Lombok @Data holder for one message, with its read flag and creation time.
 */
package com.brivitra.promote.query.dal.model;

import lombok.Data;

import java.util.Date;

/**
 * 一条消息
 */
@Data
public class MessageInfoDal {

    private Long id;

    private String title;

    private String content;

    private Boolean isRead;

    private Date createTime;
}
