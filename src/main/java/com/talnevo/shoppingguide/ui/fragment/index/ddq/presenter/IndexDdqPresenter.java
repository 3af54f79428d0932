/*
 * The contract the ddq tab calls to start, or restart, loading its time slots.
 */
package com.talnevo.shoppingguide.ui.fragment.index.ddq.presenter;

/**
 * Loads the ddq time slots and their pages.
 */
public interface IndexDdqPresenter {

    void loadData();
}
