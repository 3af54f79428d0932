/*
 * The view contract of a 9.9 goods list page. getCategoryTag is its one plain value, and
 * GoodsListOrderByView gives the current sort key through getOrder. The rest are the grid list and
 * its manager, the refresh layout, the floating count and back-to-top buttons, and the error and
 * loading layouts with their reload button.
 */
package com.talnevo.shoppingguide.ui.fragment.view;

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
 * What a 9.9 goods list page hands its presenter.
 */
public interface GoodsListView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    String getCategoryTag();

    GoodsListOrderByView getOrderView();

    SwipeToLoadLayout getSwipeToLoadLayout();

    GridLayoutManager getLayoutManager();

    RelativeLayout getRelativeFloatBtn();

    LinearLayout getLinearFloatBtnNum();

    TextView getTvFloatNumCurrent();

    TextView getTvFloatNumTotal();

    LinearLayout getLinearFloatBtnToTop();

    LinearLayout getLinearErrorReload();

    LinearLayout getLinearLoading();

    Button getBtnErrorReload();
}
