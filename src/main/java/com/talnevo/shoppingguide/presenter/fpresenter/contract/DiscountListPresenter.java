/*
 * Declares the discount list presenter's calls: page, adapter setup, typed loading and whether the
 * user sees it.
 */
package com.talnevo.shoppingguide.presenter.fpresenter.contract;

/**
 * Loads a discount goods list.
 */
public interface DiscountListPresenter {

    void setPage(int position);

    void initAdapter();

    void loadData(int type);

    void setVisibleToUser(boolean visibleToUser);
}
