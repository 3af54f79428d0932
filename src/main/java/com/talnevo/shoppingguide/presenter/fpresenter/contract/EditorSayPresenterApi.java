/*
 * Declares the editor-say presenter's calls: setup, first load and refresh.
 */
package com.talnevo.shoppingguide.presenter.fpresenter.contract;

/**
 * Loads the editor-say web page.
 */
public interface EditorSayPresenterApi {

    void setUp();

    void load();

    void refresh();
}
