/*
 * Header row holder for a RecyclerView list that contains a GoodsListOrderByView. The constructor
 * binds ButterKnife and looks up the order view, and showOrderView makes that view visible.
 */
package com.talnevo.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app519951.R;
import com.talnevo.shoppingguide.ui.widget.GoodsListOrderByView;

/**
 * 今日上新，品类商品列表视图 Header ViewHolder (排序)
 */

public class TodayCategoryListHeader2VH extends RecyclerView.ViewHolder {

    private Activity activity;
    private Context context;

    public GoodsListOrderByView goodsListOrderByView;

    public TodayCategoryListHeader2VH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The application context is read from the activity, so the activity must not be null when
        // the holder is built.
        context = activity.getApplicationContext();
        this.activity = activity;

        goodsListOrderByView = (GoodsListOrderByView) itemView.findViewById(R.id.item_order_view_today_category);
    }

    public void showOrderView() {
        goodsListOrderByView.setVisibility(View.VISIBLE);
    }
}
