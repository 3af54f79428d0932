/*
 * Single-field holder filled by Gson; img_url must match the JSON key.
 */
package com.talnevo.shoppingguide.model.db;

/**
 * A promotion ad: the address of its picture.
 */
public class Ad_Popularize_Data {
    private String img_url;

    public String getImg_url() {
        return img_url;
    }
}
