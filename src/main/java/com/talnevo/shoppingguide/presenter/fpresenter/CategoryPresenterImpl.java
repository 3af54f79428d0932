package com.talnevo.shoppingguide.presenter.fpresenter;

import com.talnevo.shoppingguide.presenter.fpresenter.contract.CategoryPresenter;
import com.talnevo.shoppingguide.ui.fragment.contract.CategoryView;

/**
 * Presenter of a category goods list: the goods of the view's category tag. Its floating-button
 * views are NineNieActivity's, under the names CategoryView gives them (error root, error
 * title/subtitle, header); a failed load shows the view's reload layout.
 */
public class CategoryPresenterImpl implements CategoryPresenter {

    private final CategoryView view;
    private GoodsListLoader loader;

    public CategoryPresenterImpl(CategoryView view) {
        this.view = view;
    }

    @Override
    public void updatePosition(int position) {
        if (loader != null) {
            loader.updatePosition(position);
        }
    }

    /** The first call (once the view's views exist) attaches the list; every call loads page 1. */
    @Override
    public void loadData() {
        if (loader == null) {
            loader = new GoodsListLoader(view.getHostActivity(), view.getRecyclerGoodsList(), view.getSwipeToLoadLayout())
                    .states(null, view.getErrorReloadLayout(), view.getErrorReloadButton(), null)
                    .floatViews(view.getErrorRootLayout(), view.getErrorTitleView(), view.getErrorSubtitleView(),
                            view.getHeaderLayout());
            loader.params.put("tag", view.getCategoryTag());
            view.getRecyclerGoodsList().setAdapter(loader.adapter);
        }
        loader.loadData(70001);
    }
}
