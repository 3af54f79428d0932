/*
 * Sends every message to android.util.Log under one fixed tag; debug and log are aliases of d, and
 * error logs at error level.
 */
package com.talnevo.shoppingguide.util.log;

import android.util.Log;

/**
 * The app's log: every message under one tag.
 */
public class LogUtil {
    private static final String TAG = "ShoppingGuide";

    public static void d(String msg) {
        // String.valueOf turns a null message into the text null.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        d(msg);
    }

    public static void log(String msg) {
        d(msg);
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
