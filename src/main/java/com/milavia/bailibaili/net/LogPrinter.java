/*
 * Passes each line from OkHttp's logging interceptor to the app Logger at verbose level;
 * RetrofitClient uses the single instance.
 */
package com.milavia.bailibaili.net;

import com.milavia.bailibaili.util.Logger;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Desc: 日志输出者
 */
final class LogPrinter implements HttpLoggingInterceptor.Logger {
    public static final LogPrinter INSTANCE = new LogPrinter();

    @Override
    public final void log(String message) {
        Logger.verbose(message);
    }
}
