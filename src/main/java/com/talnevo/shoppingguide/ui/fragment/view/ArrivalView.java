/*
 * The view contract of the new arrivals page: the grid list and its layout manager, the
 * pull-to-refresh layout, a floating button that shows a position count or back-to-top, a cut line
 * and an error layout.
 */
package com.talnevo.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * What the today's new arrivals page hands its presenter.
 */
public interface ArrivalView {

    Activity getHostActivity();

    RecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeToLoadLayout();

    RelativeLayout getRelativeFloatBtn();

    LinearLayout getLinearFloatBtnNum();

    TextView getTvFloatBtnNumCurrent();

    TextView getTvFloatBtnNumTotal();

    LinearLayout getLinearFloatBtnToTop();

    View getViewCutLine();

    LinearLayout getLinearErrorReload();

    /**
     * The only method here that is not a getter; what it runs is up to the implementing page.
     */
    void initPresenterData();

    GridLayoutManager getLayoutManager();
}
