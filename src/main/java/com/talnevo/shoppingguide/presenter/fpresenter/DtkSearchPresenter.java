package com.talnevo.shoppingguide.presenter.fpresenter;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter of the search page: hot words and categories (route home/today) and the history
 * (SharedPreferences, newest first, no repeats) as tags; a search lists the titles of the goods
 * whose title holds the word (route goods/list).
 */
public class DtkSearchPresenter implements IDtkSearchPresenter {

    private final IDtkSearchView view;

    public DtkSearchPresenter(IDtkSearchView view) {
        this.view = view;
    }

    @Override
    public void initSearchData() {
        Goods_Search_Hot_New from = (Goods_Search_Hot_New) view.getIntent().getSerializableExtra("intent_search_data_from");
        if (from != null && from.getName() != null) {
            view.getSearchEditText().setText(from.getName());
            view.getSearchEditText().setSelection(from.getName().length());
            view.getSearchKeywordView().setText(from.getName());
        }
        view.getRightIconLayout().setOnClickListener(v -> view.doSearch(view.getKeyword()));
        view.getSearchEditText().setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            view.doSearch(view.getKeyword());
            return true;
        });
        view.getHistoryClearLayout().setOnClickListener(v -> {
            prefs().edit().remove("words").apply();
            initSearchHistory();
        });
        ApiClient.getService(ApiClient.BASE_URL)
                .getToday(RequestSigner.sign(RequestSigner.params("home/today"), view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    List<String> hot = new ArrayList<>();
                    List<String> categories = new ArrayList<>();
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
        String word = searchHot.getName() == null ? "" : searchHot.getName().trim();
        if (word.isEmpty()) {
            return;
        }
        List<String> words = history();
        words.remove(word);
        words.add(0, word);
        prefs().edit().putString("words", TextUtils.join("\n", words)).apply();
        initSearchHistory();
        view.getHostActivity().findViewById(R.id.search_history_scrollview).setVisibility(View.GONE);
        view.getRelativeWordLayout().setVisibility(View.VISIBLE);
        ApiClient.getService(ApiClient.BASE_URL)
                .getGoodsList(RequestSigner.sign(RequestSigner.params("goods/list", "keyword", word), view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    List<String> titles = new ArrayList<>();
                    if (response.getStatus() == 0 && response.getData() != null) {
                        for (GoodsBean goods : response.getData().getList()) {
                            titles.add(goods.getTitle());
                        }
                    }
                    view.getRelativeWordList().setAdapter(new ArrayAdapter<>(view.getHostActivity(),
                            android.R.layout.simple_list_item_1, titles));
                }, error -> LogUtil.error("DtkSearchPresenter-search-->" + error));
    }

    @Override
    public void reloadData() {
        initSearchHistory();
    }

    private SharedPreferences prefs() {
        return view.getHostActivity().getSharedPreferences("search_history", 0);
    }

    /** The searched words, newest first. */
    private List<String> history() {
        String words = prefs().getString("words", "");
        return words.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(words.split("\n")));
    }

    /** One tag per word in tags, each searching its word when tapped; the row is hidden when there is none. */
    private void showTags(TagFlowLayout tags, View row, final List<String> words) {
        row.setVisibility(words.isEmpty() ? View.GONE : View.VISIBLE);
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
            view.doSearch(words.get(position));
            return true;
        });
    }
}
