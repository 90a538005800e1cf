/*
 * Unchecked exception with a fixed message, thrown by AgentDomainService when an agent lookup
 * returns null.
 */
package com.brivitra.domain.agent.exception;

/**
 * 运营商不存在
 */
public class AgentNoExitException extends RuntimeException {

    public AgentNoExitException() {
        super("运营商不存在");
    }
}
