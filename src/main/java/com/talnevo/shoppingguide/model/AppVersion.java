/*
 * Holds the fields Gson fills from the app/version payload; the field names are the JSON keys, so
 * renaming them stops them being filled.
 */
package com.talnevo.shoppingguide.model;

/**
 * Route app/version: the latest version and where to download it.
 */
public class AppVersion {
    private String version_name;
    private int version_code;
    private String download;

    public String getVersion_name() {
        return version_name;
    }

    public int getVersion_code() {
        return version_code;
    }

    public String getDownload() {
        return download;
    }
}
