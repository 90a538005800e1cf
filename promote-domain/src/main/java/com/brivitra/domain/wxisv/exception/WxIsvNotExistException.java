/*
 * Unchecked error for a service provider whose WeChat configuration is missing.
 */
package com.brivitra.domain.wxisv.exception;

/**
 * 服务商的微信配置不存在
 */
public class WxIsvNotExistException extends RuntimeException {

    public WxIsvNotExistException() {
        super("服务商的微信配置不存在");
    }
}
