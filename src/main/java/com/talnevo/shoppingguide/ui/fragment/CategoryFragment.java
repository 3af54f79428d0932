/*
 * Shows one category's goods as a two-column grid with pull-to-refresh, handing the loading to a
 * CategoryPresenter that reads its widgets back through the CategoryView getters. The category tag
 * comes from the fragment arguments, and the view fields are bound in onCreateView. initView sets
 * up the grid, marks the fragment prepared and calls lazyLoad, which loads only while the fragment
 * is both visible and prepared. Error, header and footer views come partly from this layout and
 * partly from static getters on NineNieActivity. Visibility changes start and end a stats page.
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
import com.talnevo.shoppingguide.presenter.fpresenter.CategoryPresenterImpl;
import com.talnevo.shoppingguide.presenter.fpresenter.contract.CategoryPresenter;
import com.talnevo.shoppingguide.ui.activity.NineNieActivity;
import com.talnevo.shoppingguide.ui.fragment.contract.CategoryView;
import com.talnevo.shoppingguide.ui.fragment.base.BaseFragment;
import com.talnevo.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.talnevo.shoppingguide.util.SpaceItemDecoration;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * 类目
 */
public class CategoryFragment extends BaseFragment implements OnRefreshListener,
        OnItemClickListener, CategoryView {
    /**
     * Created in initPresenter; lazyLoad and onRefresh call it directly, so it must exist before
     * either runs.
     */
    private CategoryPresenter presenter;
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    /**
     * Stays empty unless the arguments carry a non-empty "categoryTag" string, as read in
     * inflateContentView.
     */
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
        // Ends the stats page only when isVisibleToUser is set, pairing with the onPageStart in
        // onVisible.
        if (isVisibleToUser) {
            StatAgent.onPageEnd();
        }
    }

    @Override
    protected void lazyLoad() {
        // In this class isPrepared is set only in initView, after the grid and layout manager are
        // built. So a visibility change arriving earlier does nothing, and the call from initView
        // covers a fragment that was already visible.
        if (isVisible && isPrepared) {
            presenter.updatePosition(1);
            // With no adapter yet, a first load runs if an activity is attached. Otherwise the
            // position is refreshed from the grid, overwriting the 1 set above. For example, if
            // item 8 is first on screen the presenter ends with 8, and an empty grid gives -1.
            if (recyclerGoodsList.getAdapter() == null) {
                if (activity != null) {
                    presenter.loadData();
                }
            } else {
                presenter.updatePosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initView() {
        recyclerGoodsList.setHasFixedSize(true);
        // Two spans, so goods lay out two per row.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);

        recyclerGoodsList.addItemDecoration(
                new SpaceItemDecoration(
                        getActivity().getApplicationContext(),
                        10004,
                        5));
        // Must be set before lazyLoad, whose guard would otherwise skip the load; the refresh
        // listener is attached only after this first attempt.
        isPrepared = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initPresenter() {
        presenter = new CategoryPresenterImpl(this);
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

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * The error, footer and header getters below return NineNieActivity's static views, not views
     * from this fragment's layout.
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
    public LinearLayout getHeaderLayout() {
        return NineNieActivity.getHeaderLayout();
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields from the root view returned by the base class; until this runs
        // they are null.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The page name joins the runtime class name and the tag, e.g. tag "12" gives
        // "CategoryFragment_categoryTag=12", and an empty tag ends the name at "=".
        StatAgent.onPageStart(getClass().getSimpleName() + "_categoryTag=" + categoryTag);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_category, container, false);
        // getArguments() must be non-null here or this line throws; a missing or empty
        // "categoryTag" leaves the default empty tag.
        String mCategoryTag = getArguments().getString("categoryTag");
        if (!TextUtils.isEmpty(mCategoryTag)) {
            categoryTag = mCategoryTag;
        }
    }

    // 下拉刷新回调
    @Override
    public void onRefresh() {
        // A pull-down refresh reruns the same loadData call used for the first load.
        presenter.loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields so the fragment does not keep the destroyed view hierarchy.
        ButterKnife.unbind(this);
    }
}
