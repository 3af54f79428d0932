// Stand-in for the Baidu Mobile Stat SDK, written for this project: it only logs the calls.
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

/**
 * Page-view statistics, logged instead of being sent.
 */
public final class StatService {
    private static final String TAG = "StatService";

    private StatService() {
    }

    public static void onPageStart(Context context, String pageName) {
        Log.d(TAG, "onPageStart " + pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        Log.d(TAG, "onPageEnd " + pageName);
    }
}
