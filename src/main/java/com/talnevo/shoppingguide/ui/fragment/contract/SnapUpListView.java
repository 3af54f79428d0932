/*
 * Lists what a snap-up page gives SnapUpPresenterImpl. The presenter builds its loader from the
 * activity, recycler, swipe layout and the loading, error and reload views, and sends getCid as
 * the cid parameter. Its adapter observer toggles the top-empty layout, header and footer and sets
 * the empty and footer texts.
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

/**
 * What a snap-up goods list page hands its presenter.
 */
public interface SnapUpListView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    int getCid();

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
