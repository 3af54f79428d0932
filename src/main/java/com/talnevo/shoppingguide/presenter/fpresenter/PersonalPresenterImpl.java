package com.talnevo.shoppingguide.presenter.fpresenter;

import com.talnevo.shoppingguide.presenter.fpresenter.iface.PersonalPresenter;
import com.talnevo.shoppingguide.ui.fragment.iface.IPersonalView;

/**
 * Presenter of the personal page.
 */
public class PersonalPresenterImpl implements PersonalPresenter {

    private final IPersonalView view;

    public PersonalPresenterImpl(IPersonalView view) {
        this.view = view;
    }

    @Override
    public void toShoppingPage(int type) {
    }

    @Override
    public void toPersonalPage(int type) {
    }

    @Override
    public void clearCache() {
    }

    @Override
    public void share() {
    }

    @Override
    public void updateOld() {
    }

    @Override
    public void updatePro() {
    }

    @Override
    public void loadData() {
    }

    @Override
    public void init() {
    }
}
