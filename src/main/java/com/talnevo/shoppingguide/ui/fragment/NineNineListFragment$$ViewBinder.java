/*
 * Connects the eight view fields of NineNineListFragment to views in its inflated layout, and
 * clears them again. bind looks each view up by id in source, casts it to the field's type and
 * assigns it. The eight views are the list, the swipe layout, the error-panel widgets, the sort
 * bar and the loading panel. unbind nulls the same eight fields. The fragment calls
 * ButterKnife.bind from onCreateView and ButterKnife.unbind from onDestroyView, and ButterKnife
 * uses this class for both.
 */
package com.talnevo.shoppingguide.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app519951.R;
import com.talnevo.shoppingguide.ui.widget.GoodsListOrderByView;
import com.talnevo.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public class NineNineListFragment$$ViewBinder<T extends NineNineListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The swipe_target id is both the list the fragment uses and the child that
        // SwipeToLoadLayout scrolls. A missing view with this id makes findRequiredView fail, and
        // the quoted field name appears in the message.
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerGoodsList'");
        // The cast targets BetterRecyclerView, so the layout must put that class, or a subclass of
        // it, at this id.
        target.recyclerGoodsList = finder.castView(view, R.id.swipe_target, "field 'recyclerGoodsList'");
        view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        target.mSwipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        view = finder.findRequiredView(source, R.id.image_error_reminder, "field 'imageErrorReminder'");
        target.imageErrorReminder = finder.castView(view, R.id.image_error_reminder, "field 'imageErrorReminder'");
        view = finder.findRequiredView(source, R.id.tv_error_reminder, "field 'tvErrorReminder'");
        target.tvErrorReminder = finder.castView(view, R.id.tv_error_reminder, "field 'tvErrorReminder'");
        view = finder.findRequiredView(source, R.id.btn_error_reload, "field 'btnErrorReload'");
        target.btnErrorReload = finder.castView(view, R.id.btn_error_reload, "field 'btnErrorReload'");
        view = finder.findRequiredView(source, R.id.linear_error_reload, "field 'linearErrorReload'");
        target.linearErrorReload = finder.castView(view, R.id.linear_error_reload, "field 'linearErrorReload'");
        // Bound to the order_view_nine_nine_list id. castView fails if that view is not a
        // GoodsListOrderByView.
        view = finder.findRequiredView(source, R.id.order_view_nine_nine_list, "field 'orderView'");
        target.orderView = finder.castView(view, R.id.order_view_nine_nine_list, "field 'orderView'");
        // The loading panel is required as well, so a layout without linear_loading fails here
        // even if every other view is present.
        view = finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'");
        target.linearLoading = finder.castView(view, R.id.linear_loading, "field 'linearLoading'");
    }

    @Override
    public void unbind(T target) {
        // All eight fields are nulled. Code that runs after unbind and before the next bind sees
        // null for every one of them.
        target.recyclerGoodsList = null;
        target.mSwipeToLoadLayout = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
        target.orderView = null;
        target.linearLoading = null;
    }
}
