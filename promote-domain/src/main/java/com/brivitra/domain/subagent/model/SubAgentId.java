/*
 * Value-type sub-agent number whose equality compares only the wrapped long.
 */
package com.brivitra.domain.subagent.model;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;

/**
 * 渠道商编号
 */
@Getter
@EqualsAndHashCode
@AllArgsConstructor
public class SubAgentId {

    private final long id;
}
