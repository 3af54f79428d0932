package com.talnevo.shoppingguide.presenter.fpresenter;

import com.talnevo.shoppingguide.presenter.fpresenter.contract.DiscountListPresenter;
import com.talnevo.shoppingguide.ui.fragment.view.DiscountListView;

/**
 * Presenter of a discount goods list.
 */
public class DiscountListPresenterImpl implements DiscountListPresenter {

    private final DiscountListView view;

    public DiscountListPresenterImpl(DiscountListView view) {
        this.view = view;
    }

    @Override
    public void setPage(int position) {
    }

    @Override
    public void initAdapter() {
    }

    @Override
    public void loadData(int type) {
    }

    @Override
    public void setVisibleToUser(boolean visibleToUser) {
    }
}
