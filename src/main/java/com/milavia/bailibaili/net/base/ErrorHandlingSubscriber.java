/*
 * Subscriber base that sorts failures by type. Network exceptions become connect errors with a
 * user message, retrofit HTTP errors are split by status, and ResultException goes to its own
 * hook. Each handler only logs unless a subclass overrides one of the public ones; onHttpError and
 * onServerError are private and cannot be overridden.
 */
package com.milavia.bailibaili.net.base;

import com.milavia.bailibaili.net.exception.ResultException;
import com.milavia.bailibaili.util.Logger;

import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.adapter.rxjava.HttpException;
import rx.Subscriber;

/**
 * Desc: 错误处理者
 */
public abstract class ErrorHandlingSubscriber<T> extends Subscriber<T> {
    @Override
    public void onCompleted() {
    }

    public void onConnectError(String e) {
        Logger.error("onConnectError: " + e);
    }

    private final void onHttpError(HttpException httpException) {
        Logger.error("onHttpError: " + httpException.getMessage());
    }

    public void onAuthError(HttpException httpException) {
        Logger.error("onAuthError: " + httpException.getMessage());
    }

    private final void onServerError(HttpException httpException) {
        Logger.error("onServerError: " + httpException.getMessage());
    }

    public void onResultError(ResultException resultException) {
        Logger.error("onResultError: code = " + resultException.getCode() + ", info = " + resultException.getInfo());
    }

    @Override
    public void onError(Throwable e) {
        // The order of checks decides the handler; NetworkConnectException from the flat-map
        // functions matches none of these types and reaches the final generic log.
        if (e instanceof UnknownHostException) {
            onConnectError("请检查网络连接");
        } else if (e instanceof ConnectException) {
            onConnectError("无法连接到网络");
        } else if (e instanceof SocketTimeoutException) {
            onConnectError("服务器出了小差");
        } else {
            if (e instanceof HttpException) {
                HttpException httpException = (HttpException) e;
                // Status 401 goes to onAuthError, 500 goes to onServerError, and any other status,
                // such as 404, goes to onHttpError.
                if (httpException.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    onAuthError(httpException);
                    return;
                } else if (httpException.code() == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                    onServerError(httpException);
                    return;
                } else {
                    onHttpError(httpException);
                    return;
                }
            }
            // Carries the non-zero or missing code from a BaseResponse.
            if (e instanceof ResultException) {
                onResultError((ResultException) e);
            } else {
                Logger.error("onError: " + e.getMessage());
            }
        }
    }
}
