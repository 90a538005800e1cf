/*
 * Request data for editing a customer service account, found by id: name, phone and sex.
 */
package com.brivitra.promote.application.command;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class EditCustomerServiceCommand {

    private Long id;

    private String name;

    private String mobilePhone;

    private Byte sex;
}
