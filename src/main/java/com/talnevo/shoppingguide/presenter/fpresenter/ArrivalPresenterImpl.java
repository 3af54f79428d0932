package com.talnevo.shoppingguide.presenter.fpresenter;

import com.talnevo.shoppingguide.presenter.fpresenter.contract.ArrivalPresenter;
import com.talnevo.shoppingguide.ui.fragment.view.ArrivalView;

/**
 * Presenter of the today's new arrivals list.
 */
public class ArrivalPresenterImpl implements ArrivalPresenter {

    private final ArrivalView view;

    public ArrivalPresenterImpl(ArrivalView view) {
        this.view = view;
    }

    @Override
    public void setCurrentPosition(int position) {
    }

    @Override
    public void init() {
    }

    @Override
    public void loadData() {
    }
}
