package com.milavia.bailibaili.util;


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
        switch (i) {
            case (2):
                com.orhanobut.logger.Logger.v(str);
                break;
            case (3):
                com.orhanobut.logger.Logger.d(str);
                break;
            case (4):
                com.orhanobut.logger.Logger.i(str);
                break;
            case (5):
                com.orhanobut.logger.Logger.w(str);
                break;
            case (6):
                com.orhanobut.logger.Logger.e(str);
                break;
            case (7):
                com.orhanobut.logger.Logger.wtf(str);
                break;
        }
    }

    public static void flush() {
        com.orhanobut.logger.Logger.clearLogAdapters();
    }

    /**
     *
     * @param str 日志消息
     */
    public static void verbose(String str) {
        if (str == null) {
            str = NULL_MESSAGE;
        }
        printLog(2, str);
    }

    /**
     *
     * @param str 日志消息
     */
    public static void debug(String str) {
        if (str == null) {
            str = NULL_MESSAGE;
        }
        printLog(3, str);
    }

    /**
     *
     * @param msg 日志消息
     */
    public static void error(String msg) {
        String msg2 = msg == null ? NULL_MESSAGE : msg;
        printLog(6, msg2);
    }

}
