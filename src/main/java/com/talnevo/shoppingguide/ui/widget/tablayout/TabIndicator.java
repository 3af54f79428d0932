/*
 * Holds a tab's title and id as plain strings, both null until set; because it is Serializable, it
 * can travel in a Bundle or Intent extra.
 */
package com.talnevo.shoppingguide.ui.widget.tablayout;

import java.io.Serializable;

/**
 * One tab of a tab strip: its title and the id of what it shows (e.g. a ddq time slot).
 */
public class TabIndicator implements Serializable {

    private String title;
    private String id;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
