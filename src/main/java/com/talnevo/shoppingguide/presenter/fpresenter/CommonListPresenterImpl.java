package com.talnevo.shoppingguide.presenter.fpresenter;

import com.talnevo.shoppingguide.presenter.fpresenter.contract.ListPresenter;
import com.talnevo.shoppingguide.ui.fragment.contract.GoodsListView;

/**
 * Presenter of a common goods list; serves both GoodsListView interfaces (contract and view).
 */
public class CommonListPresenterImpl implements ListPresenter {

    private GoodsListView contractView;
    private com.talnevo.shoppingguide.ui.fragment.view.GoodsListView listView;

    public CommonListPresenterImpl(GoodsListView view) {
        this.contractView = view;
    }

    public CommonListPresenterImpl(com.talnevo.shoppingguide.ui.fragment.view.GoodsListView view) {
        this.listView = view;
    }

    @Override
    public void init() {
    }

    @Override
    public void loadData(int type) {
    }

    @Override
    public void updatePosition(int position) {
    }
}
