package com.talnevo.shoppingguide.ui.fragment.index.ddq.presenter;

import com.talnevo.shoppingguide.ui.fragment.index.ddq.IndexDdqView;

/**
 * Presenter of the ddq flash sale tab.
 */
public class IndexDdqPresenterImpl implements IndexDdqPresenter {

    private final IndexDdqView view;

    public IndexDdqPresenterImpl(IndexDdqView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
    }
}
