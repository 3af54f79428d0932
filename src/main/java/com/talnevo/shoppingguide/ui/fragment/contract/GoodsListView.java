/*
 * Lists the getters a common category goods page gives its presenter. It has the same members as
 * CategoryView, plus the sort bar (GoodsListOrderByView) and a loading layout. The recycler uses a
 * grid layout manager, and the swipe layout, error views, reload button, header and footer are
 * exposed for the presenter to show or hide.
 */
package com.talnevo.shoppingguide.ui.fragment.contract;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.talnevo.shoppingguide.ui.widget.GoodsListOrderByView;
import com.talnevo.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * What a common category goods list page hands its presenter.
 */
public interface GoodsListView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerGoodsList();

    String getCategoryTag();

    GoodsListOrderByView getOrderView();

    SwipeToLoadLayout getSwipeToLoadLayout();

    GridLayoutManager getLayoutManager();

    RelativeLayout getErrorRootLayout();

    LinearLayout getFooterLayout();

    TextView getErrorTitleView();

    TextView getErrorSubtitleView();

    LinearLayout getHeaderLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    Button getErrorReloadButton();
}
