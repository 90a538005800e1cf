/*
 * Immutable long id shared by managers, customer services and agent accounts, compared by value
 * through Lombok equals.
 */
package com.brivitra.domain.manager.model;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;

/**
 * 业务员/客服/账号编号
 */
@Getter
@EqualsAndHashCode
@AllArgsConstructor
public class ManagerId {

    private final long id;
}
