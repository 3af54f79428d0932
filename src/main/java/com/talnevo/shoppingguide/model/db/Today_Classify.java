/*
 * Mutable classify record filled by Gson from home/today; the search page uses only its title, as
 * a category tag.
 */
package com.talnevo.shoppingguide.model.db;

/**
 * One classify (tab) of the today page.
 */
public class Today_Classify {
    private int cid;
    private String title;

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
