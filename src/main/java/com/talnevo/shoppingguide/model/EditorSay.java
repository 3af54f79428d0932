/*
 * Read-only pair filled by Gson from editor/say; with no setters, only parsing sets it.
 */
package com.talnevo.shoppingguide.model;

/**
 * Route editor/say: the editor-say page's title and address.
 */
public class EditorSay {
    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
