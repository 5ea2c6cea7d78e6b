/*
 * Routes the app's log messages to the orhanobut Logger library at a chosen level, and substitutes
 * a fixed notice for null messages.
 */
package com.milavia.bailibaili.util;

import android.util.Log;

/**
 * 输出log
 */
public final class Logger {
    /** 默认TAG */
    private static String TAG = "rowan";
    /** 如果空消息提示 */
    private static String NULL_MESSAGE = "message is null!";

    private Logger() {
    }

    public static final Logger INSTANCE = new Logger();

    /** 输出log */
    private static void printLog(int i, String str) {
        // Only the six android.util.Log levels are handled; any other value logs nothing.
        switch (i) {
            case Log.VERBOSE:
                com.orhanobut.logger.Logger.v(str);
                break;
            case Log.DEBUG:
                com.orhanobut.logger.Logger.d(str);
                break;
            case Log.INFO:
                com.orhanobut.logger.Logger.i(str);
                break;
            case Log.WARN:
                com.orhanobut.logger.Logger.w(str);
                break;
            case Log.ERROR:
                com.orhanobut.logger.Logger.e(str);
                break;
            case Log.ASSERT:
                com.orhanobut.logger.Logger.wtf(str);
                break;
        }
    }

    public static void flush() {
        // Removes every adapter from the library logger, so later calls have nowhere to print
        // until an adapter is added again.
        com.orhanobut.logger.Logger.clearLogAdapters();
    }

    /**
     *
     * @param str 日志消息
     */
    public static void verbose(String str) {
        // Null becomes the fixed null notice, so the library always receives text.
        if (str == null) {
            str = NULL_MESSAGE;
        }
        printLog(Log.VERBOSE, str);
    }

    /**
     *
     * @param str 日志消息
     */
    public static void debug(String str) {
        if (str == null) {
            str = NULL_MESSAGE;
        }
        printLog(Log.DEBUG, str);
    }

    /**
     *
     * @param msg 日志消息
     */
    public static void error(String msg) {
        // Same null handling as verbose and debug, done inline.
        printLog(Log.ERROR, msg == null ? NULL_MESSAGE : msg);
    }

}
