package com.talnevo.shoppingguide.presenter.fpresenter;

import com.talnevo.shoppingguide.model.db.Goods_Search_Hot_New;
import com.talnevo.shoppingguide.presenter.fpresenter.contract.IDtkSearchPresenter;
import com.talnevo.shoppingguide.ui.fragment.contract.IDtkSearchView;

/**
 * Presenter of the search page.
 */
public class DtkSearchPresenter implements IDtkSearchPresenter {

    private final IDtkSearchView view;

    public DtkSearchPresenter(IDtkSearchView view) {
        this.view = view;
    }

    @Override
    public void initSearchData() {
    }

    @Override
    public void initSearchHistory() {
    }

    @Override
    public void search(Goods_Search_Hot_New searchHot) {
    }

    @Override
    public void reloadData() {
    }
}
