/*
 * The envelope of every response: there are getters only, so the fields are set reflectively, and
 * the boxed code can be null.
 */
package com.milavia.bailibaili.net;

/**
 * Desc: 统一响应 {code, message, data}; code 0 means success.
 */
public final class BaseResponse<T> {
    private Integer code;
    private String message;
    private T data;

    public final Integer getCode() {
        return this.code;
    }

    public final String getMessage() {
        return this.message;
    }

    public final T getData() {
        return this.data;
    }
}
