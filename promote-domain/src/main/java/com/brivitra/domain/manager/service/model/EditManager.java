/*
 * Mutable holder for editing a manager: id, name, mobile phone and sex, set field by field.
 */
package com.brivitra.domain.manager.service.model;

import com.brivitra.domain.manager.model.ManagerId;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class EditManager {

    private ManagerId id;

    private String name;

    private String mobilePhone;

    private Byte sex;
}
