/*
 * Domain input for editing a customer service's name, phone and sex, found by id.
 */
package com.brivitra.domain.customerservice.service.model;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class EditCustomerService {

    private Long id;

    private String name;

    private String mobilePhone;

    private Byte sex;
}
