/*
 * The view contract of one discount goods list. Besides widgets, it supplies getCategoryId and
 * getBannerText, the two plain values the presenter reads. It also hands over the empty, notice,
 * status, tip, error and loading layouts and the reload button the presenter switches between.
 */
package com.talnevo.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.talnevo.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * What a discount goods list page hands its presenter.
 */
public interface DiscountListView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerGoodsList();

    String getBannerText();

    int getCategoryId();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getEmptyView();

    RelativeLayout getNoticeLayout();

    LinearLayout getStatusLayout();

    LinearLayout getTipLayout();

    LinearLayout getErrorLayout();

    LinearLayout getLoadingLayout();

    Button getReloadButton();
}
