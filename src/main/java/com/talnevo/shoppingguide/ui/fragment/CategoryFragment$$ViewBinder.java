/*
 * Wires a CategoryFragment's view fields to the matching views in a layout, then clears them
 * again. bind looks up each id under the source, checks that it exists and casts it to the field's
 * type. unbind nulls the same six fields so the fragment no longer holds the views.
 */
package com.talnevo.shoppingguide.ui.fragment;


import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app519951.R;

public class CategoryFragment$$ViewBinder<T extends CategoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView fails with the quoted field description if the id is absent, and castView
    // fails the same way on a type mismatch, so a layout missing any of these views breaks at bind
    // time.
    target.recyclerGoodsList = finder.castView(finder.findRequiredView(source,R.id.swipe_target,"field 'recyclerGoodsList'"),R.id.swipe_target,"field 'recyclerGoodsList'");
    target.mSwipeToLoadLayout = finder.castView(finder.findRequiredView(source,R.id.swipeToLoadLayout,"field 'mSwipeToLoadLayout'"),R.id.swipeToLoadLayout,"field 'mSwipeToLoadLayout'");
    target.imageErrorReminder = finder.castView(finder.findRequiredView(source,R.id.image_error_reminder,"field 'imageErrorReminder'"),R.id.image_error_reminder,"field 'imageErrorReminder'");
    target.tvErrorReminder = finder.castView(finder.findRequiredView(source,R.id.tv_error_reminder,"field 'tvErrorReminder'"),R.id.tv_error_reminder,"field 'tvErrorReminder'");
    target.btnErrorReload = finder.castView(finder.findRequiredView(source,R.id.btn_error_reload,"field 'btnErrorReload'"),R.id.btn_error_reload,"field 'btnErrorReload'");
    target.linearErrorReload = finder.castView(finder.findRequiredView(source,R.id.linear_error_reload,"field 'linearErrorReload'"),R.id.linear_error_reload,"field 'linearErrorReload'");
  }

  @Override
  public void unbind(T target) {
    // Must mirror the fields assigned in bind; a field set there but not cleared here would keep
    // its view after unbind.
    target.recyclerGoodsList = null;
    target.mSwipeToLoadLayout = null;
    target.imageErrorReminder = null;
    target.tvErrorReminder = null;
    target.btnErrorReload = null;
    target.linearErrorReload = null;
  }
}
