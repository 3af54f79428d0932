package com.talnevo.shoppingguide.presenter.fpresenter;

import com.talnevo.shoppingguide.model.db.Goods_Search_Hot_New;
import com.talnevo.shoppingguide.model.db.Today_Classify;
import com.talnevo.shoppingguide.ui.fragment.iview.TodayNewsView;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the today tab: classify pages, hot search words, classify grid and floating ad.
 */
public class HotSearchStore {

    public static List<Today_Classify> todayClassifyList = new ArrayList<>();
    public static List<Goods_Search_Hot_New> hotSearchList = new ArrayList<>();

    private final TodayNewsView view;

    public HotSearchStore(TodayNewsView view) {
        this.view = view;
    }

    public void initData() {
    }

    public void refreshData() {
    }

    public void loadPageData() {
    }

    public void setupClassifyGrid() {
    }

    public void openSearch() {
    }

    public void initFloatView() {
    }
}
