/*
 * Single-field holder filled by Gson; image must match the JSON key.
 */
package com.talnevo.shoppingguide.model;

/**
 * A banner of today's new goods: the address of its picture.
 */
public class TodayNewBannerBean {
    private String image;

    public String getImage() {
        return image;
    }
}
