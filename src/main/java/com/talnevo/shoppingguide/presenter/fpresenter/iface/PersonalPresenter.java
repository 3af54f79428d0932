/*
 * Declares the personal page presenter's calls: page jumps by type, cache clearing, sharing, the
 * two update checks, loading and setup.
 */
package com.talnevo.shoppingguide.presenter.fpresenter.iface;

/**
 * Does the personal page actions.
 */
public interface PersonalPresenter {

    void toShoppingPage(int type);

    void toPersonalPage(int type);

    void clearCache();

    void share();

    void updateOld();

    void updatePro();

    void loadData();

    void init();
}
