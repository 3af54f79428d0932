/*
 * Wires a GoodsListLoader to one today classify's list, filtered by the view's category level. The
 * list has a sort bar header, whose order changes reload it, and the floating position counter.
 * initAdapter must run first; bindAdapter then attaches the adapter and loadData passes the load
 * type on. No empty layout is given, so an empty classify shows only the header.
 */
package com.talnevo.shoppingguide.presenter.fpresenter;

import com.dataoke.shoppingguide.app519951.R;
import com.talnevo.shoppingguide.presenter.fpresenter.contract.IndexTodayCategoryPresenter;
import com.talnevo.shoppingguide.ui.fragment.view.IndexTodayCategoryView;

/**
 * Presenter of a today classify goods list: the classify's goods under the sort bar header.
 */
public class IndexTodayCategoryPresenterImpl implements IndexTodayCategoryPresenter {

    private final IndexTodayCategoryView view;
    private GoodsListLoader loader;

    public IndexTodayCategoryPresenterImpl(IndexTodayCategoryView view) {
        this.view = view;
    }

    @Override
    public void setPage(int position) {
        // Before initAdapter there is no loader, and the call does nothing.
        if (loader != null) {
            loader.updatePosition(position);
        }
    }

    @Override
    public void initAdapter() {
        loader = new GoodsListLoader(view.getHostActivity(), view.getRecyclerGoodsList(), view.getSwipeLayout())
                .states(view.getLoadingLayout(), view.getErrorLayout(), view.getReloadButton(), null)
                .floatViews(view.getRelativeFloatBtn(), view.getTvFloatBtnNumCurrent(), view.getTvFloatBtnNumTotal(),
                        view.getLinearFloatBtnToTop());
        loader.params.put("cid", view.getCategoryLevel());
        loader.adapter.setHeader(R.layout.item_today_category_header2, null);
        // As order listener, the loader puts the chosen order into sort and reloads page 1.
        loader.adapter.setOrderListener(loader);
    }

    @Override
    public void bindAdapter() {
        view.getRecyclerGoodsList().setAdapter(loader.adapter);
    }

    @Override
    public void loadData(int type) {
        loader.loadData(type);
    }
}
