/*
 * Declares the common list presenter's calls: setup, typed loading, position update.
 */
package com.talnevo.shoppingguide.presenter.fpresenter.contract;

/**
 * Loads a common goods list.
 */
public interface ListPresenter {

    void init();

    void loadData(int type);

    void updatePosition(int position);
}
