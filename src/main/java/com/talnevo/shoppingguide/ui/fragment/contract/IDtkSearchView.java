/*
 * Lists what the search page gives its presenter: the search box and right icon, the keyword bar
 * and the hot-list layout. It also gives the tag flows for hot words, categories and history, the
 * history clear row, and the related-word layout and list. getKeyword and doSearch are the page's
 * own calls for reading the typed word and running a search, and getIntent gives the host intent
 * with its extras.
 */
package com.talnevo.shoppingguide.ui.fragment.contract;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnevo.shoppingguide.ui.widget.CleanableEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * What the search page hands its presenter.
 */
public interface IDtkSearchView {

    LinearLayout getSearchKeywordTvBacLayout();

    TextView getSearchKeywordView();

    LinearLayout getHotListLayout();

    Activity getHostActivity();

    Intent getIntent();

    CleanableEditText getSearchEditText();

    LinearLayout getRightIconLayout();

    LinearLayout getCategoryListLayout();

    LinearLayout getHistoryListLayout();

    TagFlowLayout getHotTagLayout();

    TagFlowLayout getCategoryTagLayout();

    TagFlowLayout getHistoryTagLayout();

    LinearLayout getHistoryClearLayout();

    RelativeLayout getRelativeWordLayout();

    ListView getRelativeWordList();

    String getKeyword();

    void doSearch(String keyword);
}
