package com.talnevo.shoppingguide.presenter.fpresenter;

import com.talnevo.shoppingguide.presenter.fpresenter.contract.IndexTodayCategoryPresenter;
import com.talnevo.shoppingguide.ui.fragment.view.IndexTodayCategoryView;

/**
 * Presenter of a today classify goods list.
 */
public class IndexTodayCategoryPresenterImpl implements IndexTodayCategoryPresenter {

    private final IndexTodayCategoryView view;

    public IndexTodayCategoryPresenterImpl(IndexTodayCategoryView view) {
        this.view = view;
    }

    @Override
    public void setPage(int position) {
    }

    @Override
    public void initAdapter() {
    }

    @Override
    public void bindAdapter() {
    }

    @Override
    public void loadData(int type) {
    }
}
