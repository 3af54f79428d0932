/*
 * Wires a GoodsListLoader to one ddq time slot's list. init builds it with the screen's loading,
 * error, reload and empty views, filters by the indicator's id and attaches its adapter; loadData
 * then passes the load type on. init must run before loadData, which uses the loader that init
 * builds.
 */
package com.talnevo.shoppingguide.presenter.fpresenter;

import com.talnevo.shoppingguide.presenter.fpresenter.contract.GoodsListPresenter;
import com.talnevo.shoppingguide.ui.fragment.contract.RushBuyGoodsListView;

/**
 * Presenter of a ddq time slot goods list: the slot's goods, the empty layout when it has none.
 */
public class GoodsListPresenterImpl implements GoodsListPresenter {

    private final RushBuyGoodsListView view;
    private GoodsListLoader loader;

    public GoodsListPresenterImpl(RushBuyGoodsListView view) {
        this.view = view;
    }

    @Override
    public void updatePosition(int position) {
        // Calls that come before init do nothing.
        if (loader != null) {
            loader.updatePosition(position);
        }
    }

    @Override
    public void init() {
        loader = new GoodsListLoader(view.getHostActivity(), view.getRecyclerView(), view.getSwipeLayout())
                .states(view.getLoadingLayout(), view.getErrorLayout(), view.getReloadButton(), view.getEmptyLayout());
        loader.params.put("ddq", view.getIndicator().getId());
        view.getRecyclerView().setAdapter(loader.adapter);
    }

    @Override
    public void loadData(int type) {
        loader.loadData(type);
    }
}
