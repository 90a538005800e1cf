/*
 * Request data for creating a customer service account: name, mobile phone, plaintext password and
 * sex, each settable.
 */
package com.brivitra.promote.application.command;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class CreateCustomerServiceCommand {

    private String name;

    private String mobilePhone;

    /**
     * 明文密码，存储时取摘要
     */
    private String password;

    /**
     * 性别
     */
    private Byte sex;
}
