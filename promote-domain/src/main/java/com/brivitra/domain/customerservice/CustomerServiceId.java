/*
 * Immutable long id for a customer service account, rewrapped as ManagerId before calls into
 * ManagerDomainService.
 */
package com.brivitra.domain.customerservice;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;

/**
 * 客服编号（in_agent_manager 的 id）
 */
@Getter
@EqualsAndHashCode
@AllArgsConstructor
public class CustomerServiceId {

    private final long id;
}
