/*
 * Shows a goods list for one category tag in a two-column grid with pull-to-refresh, a sort bar
 * and a loading panel. It drives a ListPresenter that reads its widgets back through the
 * GoodsListView getters. newInstance stores the tag in the arguments, inflateContentView reads it,
 * onCreateView binds the fields, and initView sets up the grid and calls lazyLoad, which loads
 * only once the fragment is both visible and prepared. The first load calls init and then loadData
 * with one code, while pull-to-refresh calls loadData with another. Visibility changes start and
 * end a stats page named by the tag.
 */
package com.talnevo.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app519951.R;
import com.talnevo.shoppingguide.presenter.fpresenter.CommonListPresenterImpl;
import com.talnevo.shoppingguide.presenter.fpresenter.contract.ListPresenter;
import com.talnevo.shoppingguide.ui.activity.NineNieActivity;
import com.talnevo.shoppingguide.ui.fragment.contract.GoodsListView;
import com.talnevo.shoppingguide.ui.fragment.base.BaseFragment;
import com.talnevo.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.talnevo.shoppingguide.ui.widget.GoodsListOrderByView;
import com.talnevo.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.talnevo.shoppingguide.util.SpaceItemDecoration;
import com.talnevo.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * 通用类目商品列表
 * 如9.9元包邮
 */
public class CommonCategoryListFragment extends BaseFragment implements
        OnRefreshListener, OnItemClickListener, GoodsListView {
    /**
     * Used as the stats page prefix in onVisible.
     */
    private static String TAG = CommonCategoryListFragment.class.getSimpleName();
    /**
     * Built in initPresenter; lazyLoad and onRefresh dereference it, so initPresenter must run
     * first.
     */
    private ListPresenter presenter;
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    private String categoryTag = "";
    private GridLayoutManager layoutManager;

    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.order_view_nine_nine_list)
    GoodsListOrderByView orderView;

    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    /**
     * Stores the tag under "category_tag", the same key inflateContentView reads; a null or empty
     * tag leaves the fragment's tag empty.
     */
    public static CommonCategoryListFragment newInstance(String categoryTag) {
        Bundle bundle = new Bundle();
        bundle.putString("category_tag", categoryTag);
        CommonCategoryListFragment fragment = new CommonCategoryListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onItemClick(int curIndex) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Page end is sent only while isVisibleToUser is set, matching the onPageStart in
        // onVisible; the logs also record IndexNineNineFragment.visible.
        if (isVisibleToUser) {
            LogUtil.log("CommonCategoryListFragment_onInvisible--category_tag-->" + categoryTag);
            LogUtil.log("CommonCategoryListFragment_onInvisible--isVisible-->" + IndexNineNineFragment.visible);
            StatAgent.onPageEnd();
        }
    }

    @Override
    protected void lazyLoad() {
        // In this class isPrepared is set only in initView, after the layout manager exists. A
        // visibility change arriving earlier does nothing, and the later call from initView
        // performs the load.
        if (isVisible && isPrepared) {
            LogUtil.log("CommonCategoryListFragment_lazyLoad---->" + categoryTag);
            // Starts from position 1. When an adapter already exists, the line below replaces it
            // with the first visible item, e.g. 6 if item 6 is at the top, or -1 for an empty
            // grid.
            presenter.updatePosition(1);
            if (recyclerGoodsList.getAdapter() == null) {
                if (activity != null) {
                    // The first load runs init before loadData and passes 70002, where onRefresh
                    // passes 70001.
                    presenter.init();
                    presenter.loadData(70002);
                }
            } else {
                presenter.updatePosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initView() {
        recyclerGoodsList.setHasFixedSize(true);
        // Two spans give two goods per row.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(
                new SpaceItemDecoration(
                        getActivity().getApplicationContext(),
                        10004,
                        5));
        // Set before lazyLoad so its guard passes; the refresh listener is attached only after
        // that first attempt.
        isPrepared = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initPresenter() {
        presenter = new CommonListPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public String getCategoryTag() {
        return categoryTag;
    }

    /**
     * Hands the bound sort bar to the presenter; it is null before onCreateView binds it and again
     * after onDestroyView.
     */
    @Override
    public GoodsListOrderByView getOrderView() {
        return orderView;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * These error, footer and header getters return NineNieActivity's static views rather than
     * views in this fragment's layout.
     */
    @Override
    public RelativeLayout getErrorRootLayout() {
        return NineNieActivity.getErrorRootLayout();
    }

    @Override
    public LinearLayout getFooterLayout() {
        return NineNieActivity.getFooterLayout();
    }

    @Override
    public TextView getErrorTitleView() {
        return NineNieActivity.getErrorTitleView();
    }

    @Override
    public TextView getErrorSubtitleView() {
        return NineNieActivity.getErrorSubtitleView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after the base class returns its root view; the @Bind fields are null before this.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public LinearLayout getHeaderLayout() {
        return NineNieActivity.getHeaderLayout();
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void onVisible() {
        super.onVisible();
        LogUtil.log("CommonCategoryListFragment_onVisible--category_tag-->" + categoryTag);
        LogUtil.log("CommonCategoryListFragment_onVisible--isVisible-->" + IndexNineNineFragment.visible);
        // TAG is fixed to this class's simple name, so the page name is e.g.
        // "CommonCategoryListFragment_categoryTag=12" even for a subclass.
        StatAgent.onPageStart(TAG + "_categoryTag=" + categoryTag);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_nine_nine_list, container, false);
        // getArguments() must be non-null here; without a non-empty "category_tag" the tag stays
        // empty.
        String mCategoryTag = getArguments().getString("category_tag");
        if (!TextUtils.isEmpty(mCategoryTag)) {
            categoryTag = mCategoryTag;
        }
    }

    // 下拉刷新回调
    @Override
    public void onRefresh() {
        // Refresh goes straight to loadData with 70001, skipping the init call that the first load
        // makes.
        presenter.loadData(70001);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls all eight bound views so none is kept after the view is destroyed.
        ButterKnife.unbind(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart, onPause and onResume only log the tag after calling through to the base class.
        LogUtil.log("CommonCategoryListFragment_onStart--category_tag-->" + categoryTag);
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.log("CommonCategoryListFragment_onPause--category_tag-->" + categoryTag);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("CommonCategoryListFragment_onResume--category_tag-->" + categoryTag);
    }
}
