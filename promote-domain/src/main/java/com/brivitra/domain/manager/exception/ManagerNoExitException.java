/*
 * Unchecked exception with a fixed message, thrown by ManagerDomainService when an account id is
 * not found.
 */
package com.brivitra.domain.manager.exception;

/**
 * 业务员不存在
 */
public class ManagerNoExitException extends RuntimeException {

    public ManagerNoExitException() {
        super("业务员不存在");
    }
}
