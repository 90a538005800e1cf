/*
 * Unchecked error thrown when a sub-agent id matches no stored sub-agent.
 */
package com.brivitra.domain.subagent.exception;

/**
 * 渠道商不存在
 */
public class SubAgentNotExistException extends RuntimeException {

    public SubAgentNotExistException() {
        super("渠道商不存在");
    }
}
