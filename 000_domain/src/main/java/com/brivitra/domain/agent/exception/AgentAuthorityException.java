package com.brivitra.domain.agent.exception;

public class AgentAuthorityException extends RuntimeException {

    public AgentAuthorityException() {
        super("权限不足");
    }
}
