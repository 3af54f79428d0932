/*
 * The view contract of a today classify goods list. getCategoryLevel is a string value rather than
 * a widget, and getOrderView exposes the sort bar whose getOrder key runs from "0" to "3". The
 * other getters hand over the grid list with its GridLayoutManager, the refresh layout, the
 * floating count and back-to-top buttons, a cut line, and the error and loading layouts with their
 * reload button.
 */
package com.talnevo.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.talnevo.shoppingguide.ui.widget.GoodsListOrderByView;
import com.talnevo.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * What a today classify goods list page hands its presenter.
 */
public interface IndexTodayCategoryView {

    Activity getHostActivity();

    View getViewCutLine();

    BetterRecyclerView getRecyclerGoodsList();

    String getCategoryLevel();

    SwipeToLoadLayout getSwipeLayout();

    GridLayoutManager getGridLayoutManager();

    RelativeLayout getRelativeFloatBtn();

    LinearLayout getLinearFloatBtnNum();

    TextView getTvFloatBtnNumCurrent();

    TextView getTvFloatBtnNumTotal();

    LinearLayout getLinearFloatBtnToTop();

    LinearLayout getErrorLayout();

    LinearLayout getLoadingLayout();

    GoodsListOrderByView getOrderView();

    Button getReloadButton();
}
