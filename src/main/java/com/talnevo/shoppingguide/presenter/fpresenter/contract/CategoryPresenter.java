/*
 * Declares the category list presenter's calls: a position update and loading.
 */
package com.talnevo.shoppingguide.presenter.fpresenter.contract;

/**
 * Loads a category goods list.
 */
public interface CategoryPresenter {

    void updatePosition(int position);

    void loadData();
}
