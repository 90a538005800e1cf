/*
 * Immutable long id for an agent or sub-agent, compared by value through Lombok equals.
 */
package com.brivitra.domain.agent.model;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;

/**
 * 运营商/渠道商编号
 */
@Getter
@EqualsAndHashCode
@AllArgsConstructor
public class AgentId {

    private final long id;
}
