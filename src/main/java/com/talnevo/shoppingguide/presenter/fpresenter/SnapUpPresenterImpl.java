/*
 * Builds a GoodsListLoader for the snap-up list from the view's recycler, swipe layout and
 * loading, error and reload views, and asks it for the goods of the view's cid with snap set to 1.
 * An adapter data observer keeps the screen's empty, header and footer views in step with the
 * loaded goods. init must run before loadData: loadData calls the loader without a null check,
 * while updatePosition quietly ignores calls made before init.
 */
package com.talnevo.shoppingguide.presenter.fpresenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dataoke.shoppingguide.app519951.R;
import com.talnevo.shoppingguide.presenter.fpresenter.contract.SnapUpPresenter;
import com.talnevo.shoppingguide.ui.fragment.contract.SnapUpListView;

/**
 * Presenter of a snap-up goods list: the category's snap-up goods; the screen's empty text when
 * none matches, its header over a list and its footer text at the end of the list.
 */
public class SnapUpPresenterImpl implements SnapUpPresenter {

    private final SnapUpListView view;
    /**
     * Null until init runs; init replaces it on each call.
     */
    private GoodsListLoader loader;

    public SnapUpPresenterImpl(SnapUpListView view) {
        this.view = view;
    }

    @Override
    public void updatePosition(int position) {
        if (loader != null) {
            loader.updatePosition(position);
        }
    }

    @Override
    public void init() {
        loader = new GoodsListLoader(view.getHostActivity(), view.getRecyclerView(), view.getSwipeLayout())
                .states(view.getLoadingLayout(), view.getErrorLayout(), view.getReloadButton(), null);
        loader.params.put("cid", view.getCid());
        loader.params.put("snap", "1");
        // Only onChanged is overridden, and AdapterDataObserver's other callbacks do nothing by
        // default, so ranged notifications from the adapter do not refresh these views.
        loader.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                boolean empty = loader.adapter.getGoods().isEmpty();
                view.getEmptyText().setText(R.string.snap_up_empty);
                view.getTopEmptyLayout().setVisibility(empty ? View.VISIBLE : View.GONE);
                view.getHeaderLayout().setVisibility(empty ? View.GONE : View.VISIBLE);
                // The goods count fills the footer's format argument, so 12 loaded goods give the
                // snap_up_end text with 12 in it.
                view.getFooterText().setText(view.getHostActivity().getString(R.string.snap_up_end,
                        loader.adapter.getGoods().size()));
                // The footer shows only when there are goods and the loader reports the end: 12
                // goods at the end shows it, 0 goods or more pages to come hides it.
                view.getFooterLayout().setVisibility(!empty && loader.isAtEnd() ? View.VISIBLE : View.GONE);
            }
        });
        view.getRecyclerView().setAdapter(loader.adapter);
    }

    @Override
    public void loadData(int type) {
        loader.loadData(type);
    }
}
