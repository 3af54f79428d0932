/*
 * Single-field holder filled by Gson; image must match the JSON key.
 */
package com.talnevo.shoppingguide.model;

/**
 * A double-eleven banner: the address of its picture.
 */
public class CommonDoubleElevenBean {
    private String image;

    public String getImage() {
        return image;
    }
}
