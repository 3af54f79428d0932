package com.talnevo.shoppingguide.presenter.apresenter;

/**
 * Loads the previous day's goods into the new arrivals list.
 */
public class YesterdayPresenter {

    public static void loadYesterday() {
    }
}
