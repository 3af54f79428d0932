/*
 * Declares what the new-arrivals page asks of its presenter: setup, loading and a position update.
 */
package com.talnevo.shoppingguide.presenter.fpresenter.contract;

/**
 * Loads the today's new arrivals list.
 */
public interface ArrivalPresenter {

    void setCurrentPosition(int position);

    void init();

    void loadData();
}
