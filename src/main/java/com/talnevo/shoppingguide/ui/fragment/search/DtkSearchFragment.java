/*
 * Search input screen: it inflates the search layout, binds its widgets and hands them to a
 * DtkSearchPresenter through the IDtkSearchView getters. initPresenter creates the presenter with
 * this fragment as its view, so it must run before lazyLoad, doSearch or onLoadPresenterData,
 * which all call it. initView wires the back button and starts the one-time load of search data
 * and history. doSearch turns a keyword into a Goods_Search_Hot_New, mirrors it in the edit box
 * and label, and passes it to the presenter. onResume and onInvisible bracket StatAgent page
 * timing under the class's simple name.
 */
package com.talnevo.shoppingguide.ui.fragment.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app519951.R;
import com.talnevo.shoppingguide.model.db.Goods_Search_Hot_New;
import com.talnevo.shoppingguide.presenter.fpresenter.DtkSearchPresenter;
import com.talnevo.shoppingguide.presenter.fpresenter.contract.IDtkSearchPresenter;
import com.talnevo.shoppingguide.ui.fragment.base.BaseFragment;
import com.talnevo.shoppingguide.ui.fragment.contract.IDtkSearchView;
import com.talnevo.shoppingguide.ui.widget.CleanableEditText;
import com.talnevo.shoppingguide.util.keyboard.SoftKeyboardUtil;
import com.xckj.stat.sdk.agent.StatAgent;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 描述：搜索输入界面
 */
public class DtkSearchFragment extends BaseFragment
        implements OnRefreshListener, OnItemClickListener, IDtkSearchView {
    /**
     * Page name passed to StatAgent.onPageStart in onResume.
     */
    private static String TAG = DtkSearchFragment.class.getSimpleName();

    /**
     * The bound fields are package-private because the generated binder in this package assigns
     * and nulls them directly; they are null outside the span between onCreateView and
     * onDestroyView.
     */
    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;
    @Bind(R.id.linear_search_keyword_bac)
    LinearLayout linearSearchEditBac;
    @Bind(R.id.edt_search_keyword)
    CleanableEditText edtSearchKeyword;
    @Bind(R.id.linear_search_keyword_tv_bac)
    LinearLayout linearSearchTvBac;
    @Bind(R.id.tv_search_keyword)
    TextView tvSearchKeyword;
    @Bind(R.id.linear_right_icon_search)
    LinearLayout linearRightIconSearch;
    @Bind(R.id.layout_search_word_relative)
    RelativeLayout layout_search_word_relative;
    @Bind(R.id.list_relative_search_word)
    ListView list_relative_search_word;
    @Bind(R.id.search_history_scrollview)
    ScrollView searchHistoryScrollview;
    @Bind(R.id.linear_hot_list)
    LinearLayout linearHotList;
    @Bind(R.id.tv_search_hot)
    TextView tvSearchHot;
    @Bind(R.id.flowlayout_search_hot)
    TagFlowLayout flowlayoutSearchHot;
    @Bind(R.id.linear_category_list)
    LinearLayout linearCategoryList;
    @Bind(R.id.tv_search_category)
    TextView tvSearchCategory;
    @Bind(R.id.flowlayout_search_category)
    TagFlowLayout flowlayoutSearchCategory;
    @Bind(R.id.linear_history_list)
    LinearLayout linearHistoryList;
    @Bind(R.id.tv_search_history)
    TextView tvSearchHistory;
    @Bind(R.id.flowlayout_search_history)
    TagFlowLayout flowlayoutSearchHistory;
    @Bind(R.id.linear_clear_history)
    LinearLayout linearClearHistory;

    /**
     * Guards lazyLoad so the presenter's initial loads run once per fragment instance.
     */
    private boolean dataLoaded = false;

    private IDtkSearchPresenter presenter;

    /**
     * Puts the given text into the arguments under the key "category_tag" before returning the new
     * fragment.
     */
    public static DtkSearchFragment newInstance(String text) {
        Bundle bundle = new Bundle();
        bundle.putString("category_tag", text);
        DtkSearchFragment fragment = new DtkSearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Each getter returns the bound widget as it currently is, so calls made after onDestroyView
     * get null.
     */
    @Override
    public LinearLayout getSearchKeywordTvBacLayout() {
        return linearSearchTvBac;
    }

    @Override
    public TextView getSearchKeywordView() {
        return tvSearchKeyword;
    }

    @Override
    public LinearLayout getHotListLayout() {
        return linearHotList;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Ends the StatAgent page only while isVisibleToUser is set, pairing with onPageStart in
        // onResume.
        if (isVisibleToUser) {
            StatAgent.onPageEnd();
        }
    }

    /**
     * Loads the initial search data and history through the presenter at most once per fragment
     * instance, and only when the view is built and the fragment is shown. dataLoaded is never
     * cleared here, so every later call does nothing, even after the view is recreated.
     */
    @Override
    protected void lazyLoad() {
        if (isVisible && isPrepared) {
            if (!dataLoaded) {
                presenter.initSearchData();

                presenter.initSearchHistory();

                dataLoaded = true;
            }
        }
    }

    @Override
    protected void initView() {
        linear_left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭隐藏软键盘
                if (edtSearchKeyword != null) {
                    // The null check covers a click arriving after unbind has cleared the field;
                    // the keyboard is closed before the host activity finishes.
                    SoftKeyboardUtil.closeKeyboard(edtSearchKeyword, 0);
                }
                activity.finish();
            }
        });
        // isPrepared must be set before lazyLoad is called, or the guard there rejects this call
        // and nothing loads.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        // The presenter keeps this fragment as its view and reaches the widgets through the
        // getters below.
        presenter = new DtkSearchPresenter(this);
    }

    public String getKeyword() {
        // Returns an empty string when the edit box is not bound; otherwise it returns the text
        // trimmed at both ends, so "  tea " gives "tea".
        String keywordStr = "";
        if (edtSearchKeyword != null) {
            keywordStr = edtSearchKeyword.getText().toString();
            //去除首尾空格
            keywordStr = ("" + keywordStr).trim();
        }
        return keywordStr;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view returned by the base class, so every bound field is set before
        // the view is handed back.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatAgent.onPageStart(TAG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    protected void inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_search_dtk, container, false);
    }

    public void doSearch(String keyStr) {
        // A null or empty keyStr does nothing. The keyword is not trimmed here, so "  " still
        // passes because its length is 2.
        if (keyStr != null && !keyStr.equals("") && keyStr.length() > 0) {
            Goods_Search_Hot_New searchHot = new Goods_Search_Hot_New();
            // The record carries act 1, with both name and describe set to the raw keyword.
            searchHot.setAct(1);
            searchHot.setName(keyStr); //关键字
            searchHot.setDescribe(keyStr);
            // Both the editable box and the read-only label show the keyword.
            edtSearchKeyword.setText(keyStr);
            tvSearchKeyword.setText(keyStr);
            // Puts the cursor after the last character, so for "tea" the selection index is 3.
            edtSearchKeyword.setSelection(keyStr.length());
            presenter.search(searchHot);
        }
    }

    @Override
    public Intent getIntent() {
        // Reads the intent of the hosting activity, which is how the presenter can see the launch
        // extras through the view contract.
        return activity.getIntent();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the binder's unbind, which nulls all nineteen widget fields; the presenter must not
        // touch the views after this.
        ButterKnife.unbind(this);
    }

    @Override
    public CleanableEditText getSearchEditText() {
        return edtSearchKeyword;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public LinearLayout getRightIconLayout() {
        return linearRightIconSearch;
    }

    @Override
    public LinearLayout getCategoryListLayout() {
        return linearCategoryList;
    }

    @Override
    public LinearLayout getHistoryListLayout() {
        return linearHistoryList;
    }

    @Override
    public TagFlowLayout getHotTagLayout() {
        return flowlayoutSearchHot;
    }

    @Override
    public TagFlowLayout getCategoryTagLayout() {
        return flowlayoutSearchCategory;
    }

    @Override
    public TagFlowLayout getHistoryTagLayout() {
        return flowlayoutSearchHistory;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onLoadPresenterData() {
        super.onLoadPresenterData();
        // Calls the base hook first and then asks the presenter to reload its data.
        presenter.reloadData();
    }

    @Override
    public LinearLayout getHistoryClearLayout() {
        return linearClearHistory;
    }

    @Override
    public RelativeLayout getRelativeWordLayout() {
        // Container and list for the related-word suggestions, both exposed so the presenter can
        // fill and show or hide them.
        return layout_search_word_relative;
    }

    @Override
    public ListView getRelativeWordList() {
        return list_relative_search_word;
    }
}
