/*
 * Builds a GoodsListLoader for one category tag on the first loadData and reuses it after that, so
 * later calls only reload page 1. screenStatus is the after-load hook shared with
 * CommonListPresenterImpl; it toggles the error root and the end-of-list footer.
 */
package com.talnevo.shoppingguide.presenter.fpresenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app519951.R;
import com.talnevo.shoppingguide.presenter.fpresenter.contract.CategoryPresenter;
import com.talnevo.shoppingguide.ui.fragment.contract.CategoryView;

/**
 * Presenter of a category goods list: the goods of the view's category tag. A failed load shows
 * the view's reload layout and NineNieActivity's error root; its footer shows the end of the list.
 */
public class CategoryPresenterImpl implements CategoryPresenter {

    private final CategoryView view;
    private GoodsListLoader loader;

    public CategoryPresenterImpl(CategoryView view) {
        this.view = view;
    }

    @Override
    public void updatePosition(int position) {
        // Ignored until the first loadData has made the loader.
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
                    .onLoaded(screenStatus(view.getErrorRootLayout(), view.getErrorTitleView(),
                            view.getErrorSubtitleView(), view.getFooterLayout()));
            // The tag is read from the view and put only once, when the loader is built.
            loader.params.put("tag", view.getCategoryTag());
            view.getRecyclerGoodsList().setAdapter(loader.adapter);
        }
        loader.loadData(70001);
    }

    /** The screen's error root, with its title and subtitle, after a failed load; its footer at the end. */
    static GoodsListLoader.OnLoadedListener screenStatus(final RelativeLayout errorRoot, final TextView title,
                                                         final TextView subtitle, final LinearLayout footer) {
        // Runs after each load, with failed giving the outcome. The footer shows only on success,
        // at the end of the list, and with some goods listed, so an empty category shows neither
        // the footer nor the error root.
        return (loader, failed) -> {
            errorRoot.setVisibility(failed ? View.VISIBLE : View.GONE);
            // The texts are set on every call, whether failed or not.
            title.setText(R.string.nine_nie_error_title);
            subtitle.setText(R.string.nine_nie_error_subtitle);
            footer.setVisibility(!failed && loader.isAtEnd() && !loader.adapter.getGoods().isEmpty()
                    ? View.VISIBLE : View.GONE);
        };
    }
}
