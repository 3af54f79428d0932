package com.talnevo.shoppingguide.presenter.fpresenter;

import com.talnevo.shoppingguide.presenter.fpresenter.contract.SnapUpPresenter;
import com.talnevo.shoppingguide.ui.fragment.contract.SnapUpListView;

/**
 * Presenter of a snap-up goods list.
 */
public class SnapUpPresenterImpl implements SnapUpPresenter {

    private final SnapUpListView view;

    public SnapUpPresenterImpl(SnapUpListView view) {
        this.view = view;
    }

    @Override
    public void updatePosition(int position) {
    }

    @Override
    public void init() {
    }

    @Override
    public void loadData(int type) {
    }
}
