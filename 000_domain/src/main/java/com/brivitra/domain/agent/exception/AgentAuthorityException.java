package com.brivitra.domain.agent.exception;

/**
 * 无权查看或操作该运营商/渠道商
 */
public class AgentAuthorityException extends RuntimeException {

    public AgentAuthorityException() {
        super("权限不足！");
    }
}
