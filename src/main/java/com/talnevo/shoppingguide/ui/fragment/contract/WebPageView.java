/*
 * Lists what the editor-say page gives its presenter: the host activity, the swipe layout around
 * the web view and a progress bar. It also gives a total-number text in a floating layout, and an
 * error layout with a reload button.
 */
package com.talnevo.shoppingguide.ui.fragment.contract;

import android.app.Activity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import im.delight.android.webview.AdvancedWebView;

/**
 * What the editor-say web page hands its presenter.
 */
public interface WebPageView {

    Activity getHostActivity();

    SwipeToLoadLayout getSwipeLayout();

    AdvancedWebView getWebView();

    TextView getTotalNumView();

    LinearLayout getFloatNumLayout();

    ProgressBar getProgressBar();

    LinearLayout getErrorLayout();

    Button getReloadButton();
}
