/*
 * Lists what a ddq time slot goods page gives its presenter: the host activity, the recycler with
 * a linear layout manager, the swipe layout and the slot's TabIndicator. It also gives the empty
 * and top-empty layouts, header, footer, empty and footer texts, and the error, loading and reload
 * views. Apart from the indicator, which stands where SnapUpListView has getCid, the members are
 * the same as SnapUpListView's.
 */
package com.talnevo.shoppingguide.ui.fragment.contract;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.talnevo.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.talnevo.shoppingguide.ui.widget.tablayout.TabIndicator;

/**
 * What a ddq time slot goods list page hands its presenter.
 */
public interface RushBuyGoodsListView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    TabIndicator getIndicator();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getEmptyLayout();

    RelativeLayout getTopEmptyLayout();

    LinearLayout getHeaderLayout();

    LinearLayout getFooterLayout();

    TextView getEmptyText();

    TextView getFooterText();

    LinearLayout getErrorLayout();

    LinearLayout getLoadingLayout();

    Button getReloadButton();
}
