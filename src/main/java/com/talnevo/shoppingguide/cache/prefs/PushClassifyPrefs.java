/*
 * Stores a single classify cid in its own private SharedPreferences file, and reads it back as
 * "-1" when nothing was stored.
 */
package com.talnevo.shoppingguide.cache.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the classify cid a push notification asked to open ("-1": none).
 */
public class PushClassifyPrefs {
    private static final String FILE = "push_classify";
    private static final String KEY = "push_cid";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static String getPushCid(Context context) {
        return prefs(context).getString(KEY, "-1");
    }

    public static void setPushCid(Context context, String cid) {
        // apply writes to disk in the background, but a getPushCid right after already sees the
        // new value.
        prefs(context).edit().putString(KEY, cid).apply();
    }
}
