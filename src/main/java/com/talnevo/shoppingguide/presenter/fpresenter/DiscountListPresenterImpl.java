/*
 * Builds a GoodsListLoader for one category limited to discounts, with its floating counter inside
 * the view's status layout. An adapter observer shows the tip once the whole list is loaded.
 * initAdapter must run before loadData.
 */
package com.talnevo.shoppingguide.presenter.fpresenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app519951.R;
import com.talnevo.shoppingguide.presenter.fpresenter.contract.DiscountListPresenter;
import com.talnevo.shoppingguide.ui.fragment.view.DiscountListView;

/**
 * Presenter of a discount goods list: the category's discounted goods; the screen's notice shows
 * the list's banner text while it is shown, its status the current/total counter with its to-top
 * button, its tip the end of the list.
 */
public class DiscountListPresenterImpl implements DiscountListPresenter {

    private final DiscountListView view;
    private GoodsListLoader loader;

    public DiscountListPresenterImpl(DiscountListView view) {
        this.view = view;
    }

    @Override
    public void setPage(int position) {
        if (loader != null) {
            loader.updatePosition(position);
        }
    }

    @Override
    public void initAdapter() {
        // status is the floating view itself and also holds the counter texts and the to-top
        // button, which are looked up inside it.
        View status = view.getStatusLayout();
        loader = new GoodsListLoader(view.getHostActivity(), view.getRecyclerGoodsList(), view.getSwipeLayout())
                .states(view.getLoadingLayout(), view.getErrorLayout(), view.getReloadButton(), view.getEmptyView())
                .floatViews(status, (TextView) status.findViewById(R.id.tv_float_btn_num_current),
                        (TextView) status.findViewById(R.id.tv_float_btn_num_total),
                        status.findViewById(R.id.linear_float_btn_to_top));
        loader.params.put("cid", view.getCategoryId());
        // Both filters are put before any load, so every page asks for the discounted goods of
        // this cid.
        loader.params.put("discount", "1");
        loader.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Runs on every notifyDataSetChanged, which is how setGoods redraws, so the tip
                // follows each load. It needs both goods and the end of the list, so an empty
                // result hides it.
                view.getTipLayout().setVisibility(!loader.adapter.getGoods().isEmpty() && loader.isAtEnd()
                        ? View.VISIBLE : View.GONE);
            }
        });
        view.getRecyclerGoodsList().setAdapter(loader.adapter);
    }

    @Override
    public void loadData(int type) {
        loader.loadData(type);
    }

    @Override
    public void setVisibleToUser(boolean visibleToUser) {
        // The notice is rewritten only when this list becomes visible, so it shows the banner text
        // of the list shown last.
        if (visibleToUser) {
            ((TextView) view.getNoticeLayout().findViewById(R.id.tv_discount_notice)).setText(view.getBannerText());
        }
    }
}
