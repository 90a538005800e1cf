/*
 * Domain input for creating a customer service; the password stays plaintext until Manager.create
 * hashes it.
 */
package com.brivitra.domain.customerservice.service.model;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class CreateCustomerService {

    private String name;

    private String mobilePhone;

    private String password;

    private Byte sex;
}
