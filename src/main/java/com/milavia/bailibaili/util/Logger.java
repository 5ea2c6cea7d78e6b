package com.milavia.bailibaili.util;

import com.a.a.b_2;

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
    private final void printLog(int i, String str) {
        switch (i) {
            case (2):
                b_2.d(str);
                break;
            case (3):
                b_2.a(str);
                break;
            case (4):
                b_2.c(str);
                break;
            case (5):
                b_2.e(str);
                break;
            case (6):
                b_2.b(str);
                break;
            case (7):
                b_2.f(str);
                break;
        }
    }

    public final void flush() {
        b_2.a();
    }

    /**
     *
     * @param str 日志消息
     */
    public final void verbose(String str) {
        if (str == null) {
            str = NULL_MESSAGE;
        }
        printLog(2, str);
    }

    /**
     *
     * @param str 日志消息
     */
    public final void debug(String str) {
        if (str == null) {
            str = NULL_MESSAGE;
        }
        printLog(3, str);
    }

    /**
     *
     * @param msg 日志消息
     */
    public final void error(String msg) {
        String msg2 = msg == null ? NULL_MESSAGE : msg;
        printLog(6, msg2);
    }

}
