package com.talnevo.shoppingguide.presenter.fpresenter;

import com.talnevo.shoppingguide.presenter.fpresenter.contract.EditorSayPresenterApi;
import com.talnevo.shoppingguide.ui.fragment.contract.WebPageView;

/**
 * Presenter of the editor-say web page.
 */
public class EditorSayPresenter implements EditorSayPresenterApi {

    private final WebPageView view;

    public EditorSayPresenter(WebPageView view) {
        this.view = view;
    }

    @Override
    public void setUp() {
    }

    @Override
    public void load() {
    }

    @Override
    public void refresh() {
    }
}
