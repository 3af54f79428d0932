/*
 * Connects the search fragment's widget fields to the views in its inflated layout and disconnects
 * them again. ButterKnife.bind in the fragment's onCreateView runs bind, which looks up each of
 * nineteen ids inside source and assigns the cast view to the matching field. ButterKnife.unbind
 * in onDestroyView runs unbind, which nulls those same nineteen fields. Each field that bind sets
 * has a matching reset in unbind, so adding a widget means adding a line to both methods.
 */
package com.talnevo.shoppingguide.ui.fragment.search;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app519951.R;

/**
 * The bound T extends DtkSearchFragment, so the same binder also fills these fields on any
 * subclass of the fragment.
 */
public class DtkSearchFragment$$ViewBinder<T extends DtkSearchFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each found view is cast straight into its field before
    // the next lookup replaces it.
    View view;
    // findRequiredView fails at once if the id is absent from the view tree under source, and its
    // message names the field from the quoted text, so a layout missing any of these ids stops
    // binding here.
    view = finder.findRequiredView(source, R.id.linear_left_back, "field 'linear_left_back'");
    // castView casts to the declared type of the target field, so a layout element of a different
    // widget class fails here rather than later in use.
    target.linear_left_back = finder.castView(view, R.id.linear_left_back, "field 'linear_left_back'");
    view = finder.findRequiredView(source, R.id.linear_search_keyword_bac, "field 'linearSearchEditBac'");
    target.linearSearchEditBac = finder.castView(view, R.id.linear_search_keyword_bac, "field 'linearSearchEditBac'");
    view = finder.findRequiredView(source, R.id.edt_search_keyword, "field 'edtSearchKeyword'");
    target.edtSearchKeyword = finder.castView(view, R.id.edt_search_keyword, "field 'edtSearchKeyword'");
    view = finder.findRequiredView(source, R.id.linear_search_keyword_tv_bac, "field 'linearSearchTvBac'");
    target.linearSearchTvBac = finder.castView(view, R.id.linear_search_keyword_tv_bac, "field 'linearSearchTvBac'");
    view = finder.findRequiredView(source, R.id.tv_search_keyword, "field 'tvSearchKeyword'");
    target.tvSearchKeyword = finder.castView(view, R.id.tv_search_keyword, "field 'tvSearchKeyword'");
    view = finder.findRequiredView(source, R.id.linear_right_icon_search, "field 'linearRightIconSearch'");
    target.linearRightIconSearch = finder.castView(view, R.id.linear_right_icon_search, "field 'linearRightIconSearch'");
    view = finder.findRequiredView(source, R.id.layout_search_word_relative, "field 'layout_search_word_relative'");
    target.layout_search_word_relative = finder.castView(view, R.id.layout_search_word_relative, "field 'layout_search_word_relative'");
    // The ListView and the RelativeLayout above hold the related-word suggestions that the
    // fragment hands out through its getRelativeWordList and getRelativeWordLayout methods.
    view = finder.findRequiredView(source, R.id.list_relative_search_word, "field 'list_relative_search_word'");
    target.list_relative_search_word = finder.castView(view, R.id.list_relative_search_word, "field 'list_relative_search_word'");
    view = finder.findRequiredView(source, R.id.search_history_scrollview, "field 'searchHistoryScrollview'");
    target.searchHistoryScrollview = finder.castView(view, R.id.search_history_scrollview, "field 'searchHistoryScrollview'");
    view = finder.findRequiredView(source, R.id.linear_hot_list, "field 'linearHotList'");
    target.linearHotList = finder.castView(view, R.id.linear_hot_list, "field 'linearHotList'");
    view = finder.findRequiredView(source, R.id.tv_search_hot, "field 'tvSearchHot'");
    target.tvSearchHot = finder.castView(view, R.id.tv_search_hot, "field 'tvSearchHot'");
    // The hot, category and history groups each bind a container, a title and a TagFlowLayout, in
    // that order.
    view = finder.findRequiredView(source, R.id.flowlayout_search_hot, "field 'flowlayoutSearchHot'");
    target.flowlayoutSearchHot = finder.castView(view, R.id.flowlayout_search_hot, "field 'flowlayoutSearchHot'");
    view = finder.findRequiredView(source, R.id.linear_category_list, "field 'linearCategoryList'");
    target.linearCategoryList = finder.castView(view, R.id.linear_category_list, "field 'linearCategoryList'");
    view = finder.findRequiredView(source, R.id.tv_search_category, "field 'tvSearchCategory'");
    target.tvSearchCategory = finder.castView(view, R.id.tv_search_category, "field 'tvSearchCategory'");
    view = finder.findRequiredView(source, R.id.flowlayout_search_category, "field 'flowlayoutSearchCategory'");
    target.flowlayoutSearchCategory = finder.castView(view, R.id.flowlayout_search_category, "field 'flowlayoutSearchCategory'");
    view = finder.findRequiredView(source, R.id.linear_history_list, "field 'linearHistoryList'");
    target.linearHistoryList = finder.castView(view, R.id.linear_history_list, "field 'linearHistoryList'");
    view = finder.findRequiredView(source, R.id.tv_search_history, "field 'tvSearchHistory'");
    target.tvSearchHistory = finder.castView(view, R.id.tv_search_history, "field 'tvSearchHistory'");
    view = finder.findRequiredView(source, R.id.flowlayout_search_history, "field 'flowlayoutSearchHistory'");
    target.flowlayoutSearchHistory = finder.castView(view, R.id.flowlayout_search_history, "field 'flowlayoutSearchHistory'");
    // Last lookup; once it returns, every field used by the fragment's getters points at a view
    // from this layout.
    view = finder.findRequiredView(source, R.id.linear_clear_history, "field 'linearClearHistory'");
    target.linearClearHistory = finder.castView(view, R.id.linear_clear_history, "field 'linearClearHistory'");
  }

  /**
   * Drops every reference to the old view tree so the fragment does not keep destroyed views
   * alive; afterwards the fragment's getters return null until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.linear_left_back = null;
    target.linearSearchEditBac = null;
    target.edtSearchKeyword = null;
    target.linearSearchTvBac = null;
    target.tvSearchKeyword = null;
    target.linearRightIconSearch = null;
    target.layout_search_word_relative = null;
    target.list_relative_search_word = null;
    target.searchHistoryScrollview = null;
    target.linearHotList = null;
    target.tvSearchHot = null;
    target.flowlayoutSearchHot = null;
    target.linearCategoryList = null;
    target.tvSearchCategory = null;
    target.flowlayoutSearchCategory = null;
    target.linearHistoryList = null;
    target.tvSearchHistory = null;
    target.flowlayoutSearchHistory = null;
    target.linearClearHistory = null;
  }
}
