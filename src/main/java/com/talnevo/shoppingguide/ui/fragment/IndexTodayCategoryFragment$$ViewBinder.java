/*
 * Copies eight views, including the sort bar, from the category list layout into
 * IndexTodayCategoryFragment's package-visible fields and clears them again. bind finds each id
 * through the finder, fails if it is absent and casts the view to the field's type. The quoted
 * names only label those failures. The fragment calls ButterKnife.bind in onCreateView and
 * ButterKnife.unbind in onDestroyView, which limits when these fields hold views.
 */
package com.talnevo.shoppingguide.ui.fragment;


import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app519951.R;

public class IndexTodayCategoryFragment$$ViewBinder<T extends IndexTodayCategoryFragment>
        implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.recyclerGoodsList = finder.castView(finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerGoodsList'"), R.id.swipe_target, "field 'recyclerGoodsList'");
    target.mSwipeToLoadLayout = finder.castView(finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'"), R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    // The sort bar is required too, so the layout must declare order_view_today_category or
    // binding fails for the whole fragment.
    target.orderView = finder.castView(finder.findRequiredView(source, R.id.order_view_today_category, "field 'orderView'"), R.id.order_view_today_category, "field 'orderView'");
    target.imageErrorReminder = finder.castView(finder.findRequiredView(source, R.id.image_error_reminder, "field 'imageErrorReminder'"), R.id.image_error_reminder, "field 'imageErrorReminder'");
    target.tvErrorReminder = finder.castView(finder.findRequiredView(source, R.id.tv_error_reminder, "field 'tvErrorReminder'"), R.id.tv_error_reminder, "field 'tvErrorReminder'");
    target.btnErrorReload = finder.castView(finder.findRequiredView(source, R.id.btn_error_reload, "field 'btnErrorReload'"), R.id.btn_error_reload, "field 'btnErrorReload'");
    target.linearErrorReload = finder.castView(finder.findRequiredView(source, R.id.linear_error_reload, "field 'linearErrorReload'"), R.id.linear_error_reload, "field 'linearErrorReload'");
    target.linearLoading = finder.castView(finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'"), R.id.linear_loading, "field 'linearLoading'");
  }

  /**
   * Nulls each bound field, including orderView, so no view outlives the destroyed hierarchy
   * through this fragment.
   */
  @Override
  public void unbind(T target) {
    target.recyclerGoodsList = null;
    target.mSwipeToLoadLayout = null;
    target.orderView = null;
    target.imageErrorReminder = null;
    target.tvErrorReminder = null;
    target.btnErrorReload = null;
    target.linearErrorReload = null;
    target.linearLoading = null;
  }
}
