/*
 * Builds and signs the query map of every ApiService call. params collects the Base64-encoded
 * route and values; sign adds the timestamp and an MD5 over the sorted pairs and returns a new
 * map. Call params first and sign last, because anything added after signing is not covered by the
 * sign.
 */
package com.talnevo.shoppingguide.network;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * The request protocol: values are Base64 of their UTF-8 bytes; every request carries a
 * "timestamp" (seconds) and a "sign", the lowercase hex MD5 of "k1=v1&k2=v2..." over the other
 * parameters sorted by key.
 */
public class RequestSigner {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public static String encode(String value) {
        return Base64.encodeToString(value.getBytes(UTF8), Base64.NO_WRAP);
    }

    /** The parameters of one request: the route in "r", then key/value pairs, each value encoded. */
    public static Map<String, Object> params(String route, Object... keyValues) {
        Map<String, Object> params = new HashMap<>();
        params.put("r", encode(route));
        // Pairs are read two at a time, so an odd trailing key is dropped. Keys and values go
        // through String.valueOf, so a null value is encoded as "null".
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            params.put(String.valueOf(keyValues[i]), encode(String.valueOf(keyValues[i + 1])));
        }
        return params;
    }

    public static Map<String, String> sign(Map<String, Object> params, Context context) {
        TreeMap<String, String> sorted = new TreeMap<>();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            sorted.put(e.getKey(), String.valueOf(e.getValue()));
        }
        // A sign already in the map is kept out of the signed text, while the fresh timestamp is
        // in it. Example: keys r and page give "page=...&r=...&timestamp=...", in key order.
        sorted.remove("sign");
        sorted.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            text.append(text.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
        }
        Map<String, String> signed = new HashMap<>(sorted);
        signed.put("sign", md5(text.toString()));
        return signed;
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(UTF8))) {
                // b & 0xff turns the signed byte into 0..255, so each byte gives exactly two hex
                // digits, e.g. -1 gives "ff".
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
