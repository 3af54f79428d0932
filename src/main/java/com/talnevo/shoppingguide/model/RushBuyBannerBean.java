/*
 * Single-field holder filled by Gson; url must match the JSON key.
 */
package com.talnevo.shoppingguide.model;

/**
 * A rush-buy (ddq) banner: the address of its picture.
 */
public class RushBuyBannerBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
