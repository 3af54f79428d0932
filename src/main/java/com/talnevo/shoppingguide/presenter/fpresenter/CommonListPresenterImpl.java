/*
 * Wires a GoodsListLoader for one category tag into whichever view type it was built with. Exactly
 * one of contractView and listView is set, and init picks its branch from listView. The loader
 * also listens to the sort bar, so a new order reaches it directly. init must come before
 * loadData, which uses the loader directly.
 */
package com.talnevo.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.talnevo.shoppingguide.presenter.fpresenter.contract.ListPresenter;
import com.talnevo.shoppingguide.ui.fragment.contract.GoodsListView;
import com.talnevo.shoppingguide.ui.widget.GoodsListOrderByView;

/**
 * Presenter of a common goods list: the goods of the view's category tag under its sort bar.
 * Serves both GoodsListView interfaces: the view one has the floating counter, the contract one
 * NineNieActivity's error root and footer.
 */
public class CommonListPresenterImpl implements ListPresenter {

    /**
     * Set only by the first constructor and null otherwise; listView is the same for the second.
     */
    private GoodsListView contractView;
    private com.talnevo.shoppingguide.ui.fragment.view.GoodsListView listView;
    private GoodsListLoader loader;

    public CommonListPresenterImpl(GoodsListView view) {
        this.contractView = view;
    }

    public CommonListPresenterImpl(com.talnevo.shoppingguide.ui.fragment.view.GoodsListView view) {
        this.listView = view;
    }

    /** Runs once the view's views exist (they do not yet when the presenter is made). */
    @Override
    public void init() {
        // listView decides the branch, so a presenter made with a contract view always takes the
        // else path.
        if (listView != null) {
            init(listView.getHostActivity(), listView.getRecyclerView(), listView.getSwipeToLoadLayout(),
                    listView.getCategoryTag(), listView.getOrderView(), listView.getLinearLoading(),
                    listView.getLinearErrorReload(), listView.getBtnErrorReload())
                    .floatViews(listView.getRelativeFloatBtn(), listView.getTvFloatNumCurrent(),
                            listView.getTvFloatNumTotal(), listView.getLinearFloatBtnToTop());
        } else {
            // The contract branch gets the error-root and footer hook in place of the floating
            // counter.
            init(contractView.getHostActivity(), contractView.getRecyclerGoodsList(), contractView.getSwipeToLoadLayout(),
                    contractView.getCategoryTag(), contractView.getOrderView(), contractView.getLoadingLayout(),
                    contractView.getErrorReloadLayout(), contractView.getErrorReloadButton())
                    .onLoaded(CategoryPresenterImpl.screenStatus(contractView.getErrorRootLayout(),
                            contractView.getErrorTitleView(), contractView.getErrorSubtitleView(),
                            contractView.getFooterLayout()));
        }
    }

    private GoodsListLoader init(Activity activity, RecyclerView recycler, SwipeToLoadLayout swipe, String tag,
                                 GoodsListOrderByView orderView, View loading, View error, View reloadButton) {
        // Setup shared by both branches; each then adds its own extras to the returned loader.
        loader = new GoodsListLoader(activity, recycler, swipe).states(loading, error, reloadButton, null);
        // Put before any load, so every page of this list is filtered by the tag.
        loader.params.put("tag", tag);
        orderView.setOnOrderChangeListener(loader);
        recycler.setAdapter(loader.adapter);
        return loader;
    }

    @Override
    public void loadData(int type) {
        loader.loadData(type);
    }

    @Override
    public void updatePosition(int position) {
        // Ignored before init.
        if (loader != null) {
            loader.updatePosition(position);
        }
    }
}
