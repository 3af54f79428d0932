package com.talnevo.shoppingguide.presenter.fpresenter;

import com.talnevo.shoppingguide.presenter.fpresenter.contract.GoodsListPresenter;
import com.talnevo.shoppingguide.ui.fragment.contract.RushBuyGoodsListView;

/**
 * Presenter of a ddq time slot goods list.
 */
public class GoodsListPresenterImpl implements GoodsListPresenter {

    private final RushBuyGoodsListView view;

    public GoodsListPresenterImpl(RushBuyGoodsListView view) {
        this.view = view;
    }

    @Override
    public void updatePosition(int position) {
    }

    @Override
    public void init() {
    }

    @Override
    public void loadData(int type) {
    }
}
