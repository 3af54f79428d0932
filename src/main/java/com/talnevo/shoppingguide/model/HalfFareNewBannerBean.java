/*
 * Single-field holder filled by Gson; url must match the JSON key.
 */
package com.talnevo.shoppingguide.model;

/**
 * A half-fare banner: the address of its picture.
 */
public class HalfFareNewBannerBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
