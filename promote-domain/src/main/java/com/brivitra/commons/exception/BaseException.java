/*
 * Unchecked exception that carries an error code with its message; the code is fixed at
 * construction.
 */
package com.brivitra.commons.exception;

import lombok.Getter;

/**
 * 带错误码的业务异常
 */
@Getter
public class BaseException extends RuntimeException {

    private final String code;

    public BaseException(String code, String message) {
        super(message);
        this.code = code;
    }
}
