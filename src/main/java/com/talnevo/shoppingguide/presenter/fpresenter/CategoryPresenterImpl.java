package com.talnevo.shoppingguide.presenter.fpresenter;

import com.talnevo.shoppingguide.presenter.fpresenter.contract.CategoryPresenter;
import com.talnevo.shoppingguide.ui.fragment.contract.CategoryView;

/**
 * Presenter of a category goods list.
 */
public class CategoryPresenterImpl implements CategoryPresenter {

    private final CategoryView view;

    public CategoryPresenterImpl(CategoryView view) {
        this.view = view;
    }

    @Override
    public void updatePosition(int position) {
    }

    @Override
    public void loadData() {
    }
}
