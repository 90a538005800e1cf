/*
 * Unchecked exception with a fixed message, thrown by AgentDomainService when the ownership check
 * fails.
 */
package com.brivitra.domain.agent.exception;

/**
 * 无权操作该运营商（非其所属业务员）
 */
public class AgentAuthorityException extends RuntimeException {

    public AgentAuthorityException() {
        super("无权操作该运营商");
    }
}
