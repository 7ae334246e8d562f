/*
 * Gates Android logging by a global threshold: each method logs only when LEVEL is at or below
 * that method's own level, so raising LEVEL silences the lower levels.
 */
package com.evnefen.base.util;

import android.util.Log;

public class LogUtil {

    //日志输出级别NOTHING为不输出日志
    public static int VERBOSE = 1;    //输出详细信息
    public static int DEBUG = 2;
    public static int INFO = 3;
    public static int WARN = 4;
    public static int ERROR = 5;
    /**
     * Setting LEVEL to NOTHING silences all five methods, since 6 exceeds every method's level.
     */
    public static int NOTHING = 6;
    /**
     * LEVEL is public and mutable, so any code can change the threshold at run time; the default
     * VERBOSE lets every message through.
     */
    public static int LEVEL = VERBOSE;

    public static void v(String tag, String msg) {
        if (LEVEL <= VERBOSE) {
            Log.v(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (LEVEL <= DEBUG) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (LEVEL <= INFO) {
            Log.i(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (LEVEL <= WARN) {
            Log.w(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (LEVEL <= ERROR) {
            Log.e(tag, msg);
        }
    }

    public static void e(String tag, Object msg) {
        // String.valueOf turns a null object into the text "null" before it is logged.
        e(tag, String.valueOf(msg));
    }
}
