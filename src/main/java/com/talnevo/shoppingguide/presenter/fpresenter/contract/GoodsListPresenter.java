/*
 * Declares the ddq slot presenter's calls; init is called with the other two.
 */
package com.talnevo.shoppingguide.presenter.fpresenter.contract;

/**
 * Loads a ddq time slot goods list.
 */
public interface GoodsListPresenter {

    void updatePosition(int position);

    void init();

    void loadData(int type);
}
