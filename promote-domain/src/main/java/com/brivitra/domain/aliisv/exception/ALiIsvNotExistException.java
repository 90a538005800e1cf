/*
 * Unchecked exception with a fixed message for a missing ALiIsv configuration.
 */
package com.brivitra.domain.aliisv.exception;

/**
 * 服务商的支付宝配置不存在
 */
public class ALiIsvNotExistException extends RuntimeException {

    public ALiIsvNotExistException() {
        super("服务商的支付宝配置不存在");
    }
}
