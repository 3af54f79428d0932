/*
 * Declares the today classify presenter's calls: page, adapter creation and binding, typed
 * loading.
 */
package com.talnevo.shoppingguide.presenter.fpresenter.contract;

/**
 * Loads a today classify goods list.
 */
public interface IndexTodayCategoryPresenter {

    void setPage(int position);

    void initAdapter();

    void bindAdapter();

    void loadData(int type);
}
