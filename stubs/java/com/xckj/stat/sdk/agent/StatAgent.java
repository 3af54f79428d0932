// Stand-in for the xckj statistics SDK, written for this project: it only logs the calls.
package com.xckj.stat.sdk.agent;

import android.content.Context;
import android.util.Log;

/**
 * Page-view and event statistics, logged instead of being sent.
 */
public final class StatAgent {
    private static final String TAG = "StatAgent";

    private StatAgent() {
    }

    public static void onPageStart(String pageName) {
        Log.d(TAG, "onPageStart " + pageName);
    }

    public static void onPageEnd() {
        Log.d(TAG, "onPageEnd");
    }

    public static void onEvent(Context context, String id, String label) {
        Log.d(TAG, "onEvent " + id + " " + label);
    }
}
