/*
 * Declares the snap-up presenter's calls; SnapUpPresenterImpl needs init before loadData.
 */
package com.talnevo.shoppingguide.presenter.fpresenter.contract;

/**
 * Loads a snap-up goods list.
 */
public interface SnapUpPresenter {

    void updatePosition(int position);

    void init();

    void loadData(int type);
}
