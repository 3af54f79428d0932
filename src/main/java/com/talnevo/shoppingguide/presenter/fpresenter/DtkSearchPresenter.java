/*
 * Drives the search screen through the view's widgets. initSearchData fills the box from the
 * intent and hooks up the search triggers, the box watcher, result-list paging and the history
 * clear; it also asks home/today for the hot-word and category tags. search saves the word to
 * history, swaps the tags for the result list and loads page 1. loadTitles keeps one request at a
 * time and adds each page's titles. word, page, total and titles are the state the scroll listener
 * reads to ask for the next page.
 */
package com.talnevo.shoppingguide.presenter.fpresenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dataoke.shoppingguide.app519951.R;
import com.talnevo.shoppingguide.model.GoodsBean;
import com.talnevo.shoppingguide.model.db.Goods_Search_Hot_New;
import com.talnevo.shoppingguide.model.db.Today_Classify;
import com.talnevo.shoppingguide.network.ApiClient;
import com.talnevo.shoppingguide.network.RequestSigner;
import com.talnevo.shoppingguide.presenter.fpresenter.contract.IDtkSearchPresenter;
import com.talnevo.shoppingguide.ui.fragment.contract.IDtkSearchView;
import com.talnevo.shoppingguide.util.log.LogUtil;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter of the search page: hot words and categories (route home/today) and the history
 * (SharedPreferences, newest first, no repeats) as tags; a search lists the titles of the goods
 * whose title holds the word (route goods/list), the next page on scrolling to the end of the list.
 * Emptying the box shows the tags again.
 */
public class DtkSearchPresenter implements IDtkSearchPresenter {

    private final IDtkSearchView view;
    /**
     * The last goods/list request. A new request unsubscribes it, so at most one runs and an older
     * page never lands after a newer one.
     */
    private Subscription request;
    /** The word searched last, the titles of its goods listed, its last page loaded and goods/list's total. */
    private String word;
    private ArrayAdapter<String> titles;
    /**
     * page and total change only when a response arrives, so a failed request leaves them at the
     * last page loaded.
     */
    private int page, total;

    public DtkSearchPresenter(IDtkSearchView view) {
        this.view = view;
    }

    @Override
    public void initSearchData() {
        // A hot word passed in the intent fills the box, with the cursor at its end, and the
        // keyword view; nothing is searched yet.
        Goods_Search_Hot_New from = (Goods_Search_Hot_New) view.getIntent().getSerializableExtra("intent_search_data_from");
        if (from != null && from.getName() != null) {
            view.getSearchEditText().setText(from.getName());
            view.getSearchEditText().setSelection(from.getName().length());
            view.getSearchKeywordView().setText(from.getName());
        }
        // The search icon and the keyboard's search key both call view.doSearch with the box's
        // keyword.
        view.getRightIconLayout().setOnClickListener(v -> view.doSearch(view.getKeyword()));
        view.getSearchEditText().setOnEditorActionListener((v, actionId, event) -> {
            // Returning false leaves other editor actions to the default handling.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            view.doSearch(view.getKeyword());
            return true;
        });
        view.getSearchEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an empty box switches back to the history and tags; typing alone never
                // searches.
                if (s.length() == 0) {
                    view.getHostActivity().findViewById(R.id.search_history_scrollview).setVisibility(View.VISIBLE);
                    view.getRelativeWordLayout().setVisibility(View.GONE);
                }
            }
        });
        view.getRelativeWordList().setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView list, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView list, int first, int visible, int count) {
                // Asks for the next page when the last row is reached, fewer rows than total are
                // listed, and no request is running; a finished Rx subscription reports itself
                // unsubscribed. Example: 20 of 45 titles shown and scrolled to the end asks for
                // page 2.
                if (titles != null && first + visible >= count && count < total && request.isUnsubscribed()) {
                    loadTitles(page + 1);
                }
            }
        });
        view.getHistoryClearLayout().setOnClickListener(v -> {
            // Only the stored history is removed; the tags are then rebuilt from the now empty
            // history, which hides its row.
            prefs().edit().remove("words").apply();
            initSearchHistory();
        });
        // The route goes through params and then sign, which adds timestamp and sign; results come
        // back on the main thread so the views can be touched.
        ApiClient.getService(ApiClient.BASE_URL)
                .getToday(RequestSigner.sign(RequestSigner.params("home/today"), view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    List<String> hot = new ArrayList<>();
                    List<String> categories = new ArrayList<>();
                    // A non-zero status or missing data leaves both lists empty, which makes
                    // showTags hide both rows.
                    if (response.getStatus() == 0 && response.getData() != null) {
                        for (Goods_Search_Hot_New word : response.getData().getHot_words()) {
                            hot.add(word.getName());
                        }
                        for (Today_Classify classify : response.getData().getClassify()) {
                            categories.add(classify.getTitle());
                        }
                    }
                    showTags(view.getHotTagLayout(), view.getHotListLayout(), hot);
                    showTags(view.getCategoryTagLayout(), view.getCategoryListLayout(), categories);
                }, error -> {
                    LogUtil.error("DtkSearchPresenter-initSearchData-->" + error);
                    // When the request fails, both rows are hidden rather than shown empty.
                    view.getHotListLayout().setVisibility(View.GONE);
                    view.getCategoryListLayout().setVisibility(View.GONE);
                });
    }

    @Override
    public void initSearchHistory() {
        showTags(view.getHistoryTagLayout(), view.getHistoryListLayout(), history());
    }

    @Override
    public void search(Goods_Search_Hot_New searchHot) {
        // Null or blank names are ignored, and trimming makes " shoes " and "shoes" share one
        // history entry.
        String word = searchHot.getName() == null ? "" : searchHot.getName().trim();
        if (word.isEmpty()) {
            return;
        }
        List<String> words = history();
        // Removing the word before inserting it at 0 keeps the history free of repeats and newest
        // first; [a, b, c] searched with b gives [b, a, c].
        words.remove(word);
        words.add(0, word);
        // Words are stored joined by newlines, and history splits on the same character.
        prefs().edit().putString("words", TextUtils.join("\n", words)).apply();
        initSearchHistory();
        view.getHostActivity().findViewById(R.id.search_history_scrollview).setVisibility(View.GONE);
        view.getRelativeWordLayout().setVisibility(View.VISIBLE);
        // word must be set before loadTitles, which reads it for every page.
        this.word = word;
        loadTitles(1);
    }

    /** Lists the titles of one page of the goods matching word: page 1 in place of the list, others after it. */
    private void loadTitles(final int page) {
        // Cancels the running request so its result can no longer arrive.
        if (request != null) {
            request.unsubscribe();
        }
        // Sends the keyword and page as query values, both encoded by params.
        request = ApiClient.getService(ApiClient.BASE_URL)
                .getGoodsList(RequestSigner.sign(RequestSigner.params("goods/list", "keyword", word, "page", page), view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    this.page = page;
                    // Page 1 gets a fresh adapter, dropping the previous word's titles; later
                    // pages add to the same adapter.
                    if (page == 1) {
                        titles = new ArrayAdapter<>(view.getHostActivity(), android.R.layout.simple_list_item_1);
                        view.getRelativeWordList().setAdapter(titles);
                    }
                    // A non-zero status still counts as that page loaded, but leaves the titles
                    // and total unchanged.
                    if (response.getStatus() == 0 && response.getData() != null) {
                        total = response.getData().getTotal();
                        for (GoodsBean goods : response.getData().getList()) {
                            titles.add(goods.getTitle());
                        }
                    }
                }, error -> LogUtil.error("DtkSearchPresenter-search-->" + error));
    }

    @Override
    public void reloadData() {
        initSearchHistory();
    }

    private SharedPreferences prefs() {
        return view.getHostActivity().getSharedPreferences("search_history", Context.MODE_PRIVATE);
    }

    /** The searched words, newest first. */
    private List<String> history() {
        String words = prefs().getString("words", "");
        // An empty stored string gives an empty list rather than one blank word. The copy into an
        // ArrayList lets search remove and insert, which the fixed-size Arrays.asList list does
        // not allow.
        return words.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(words.split("\n")));
    }

    /** One tag per word in tags, each searching its word when tapped; the row is hidden when there is none. */
    private void showTags(TagFlowLayout tags, View row, final List<String> words) {
        row.setVisibility(words.isEmpty() ? View.GONE : View.VISIBLE);
        // Each call sets a new adapter, so the tags always show the list passed last.
        tags.setAdapter(new TagAdapter<String>(words) {
            @Override
            public View getView(TagFlowLayout parent, int position, String word) {
                TextView tag = (TextView) LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_search_tag, parent, false);
                tag.setText(word);
                return tag;
            }
        });
        tags.setOnTagClickListener((tag, position, parent) -> {
            // The word is read from the same list the adapter shows, so positions match; returning
            // true marks the click handled.
            view.doSearch(words.get(position));
            return true;
        });
    }
}
