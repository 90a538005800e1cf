/*
 * Domain input for creating any account; Manager.create hashes the plaintext password it carries.
 */
package com.brivitra.domain.manager.service.model;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class CreateManager {

    private String name;

    private String mobilePhone;

    private String password;

    private Byte sex;
}
