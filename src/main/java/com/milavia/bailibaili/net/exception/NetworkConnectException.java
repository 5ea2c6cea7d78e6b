/*
 * Error emitted when a response is null; each construction writes an error log line.
 */
package com.milavia.bailibaili.net.exception;

import com.milavia.bailibaili.util.Logger;

/**
 * Desc: 网络连接异常
 */
public final class NetworkConnectException extends Throwable {
    public NetworkConnectException() {
        Logger.error("NetworkConnectException: " + getMessage());
    }
}
