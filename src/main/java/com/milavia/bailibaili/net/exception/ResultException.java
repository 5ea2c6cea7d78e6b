/*
 * Exception carrying the code and message of a failed BaseResponse; code is null when the response
 * had none.
 */
package com.milavia.bailibaili.net.exception;

/**
 * Desc: 结果异常
 */
public final class ResultException extends Exception {
    private Integer code;
    private String info;

    public ResultException(Integer code, String info) {
        this.code = code;
        this.info = info;
    }

    public final String getInfo() {
        return this.info;
    }

    public final Integer getCode() {
        return this.code;
    }
}
