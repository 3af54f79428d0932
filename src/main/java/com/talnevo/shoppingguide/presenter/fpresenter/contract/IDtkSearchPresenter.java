/*
 * Declares the search presenter's calls: filling the hot words and history, searching one hot
 * word, and reloading.
 */
package com.talnevo.shoppingguide.presenter.fpresenter.contract;

import com.talnevo.shoppingguide.model.db.Goods_Search_Hot_New;

/**
 * Fills the search page and runs searches.
 */
public interface IDtkSearchPresenter {

    void initSearchData();

    void initSearchHistory();

    void search(Goods_Search_Hot_New searchHot);

    void reloadData();
}
