/*
 * Shows one second-level category of goods in a two-column grid and hands loading, paging, sorting
 * and errors to an IndexTodayCategoryPresenter. newInstance passes the category as a string
 * argument, and inflateContentView keeps it in categoryLevel, which also names the page for the
 * two statistics services. initView sets up the grid and refresh listener, marks the fragment
 * prepared and triggers lazyLoad. lazyLoad builds, binds and loads the adapter on the first
 * visible pass. The floating buttons and cut line are not part of this layout; the matching
 * getters fetch them through static getters on IndexTodayNewsFragment.
 */
package com.talnevo.shoppingguide.ui.fragment;

import android.app.Activity;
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
import com.baidu.mobstat.StatService;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app519951.R;
import com.talnevo.shoppingguide.presenter.fpresenter.IndexTodayCategoryPresenterImpl;
import com.talnevo.shoppingguide.presenter.fpresenter.contract.IndexTodayCategoryPresenter;
import com.talnevo.shoppingguide.ui.fragment.view.IndexTodayCategoryView;
import com.talnevo.shoppingguide.ui.fragment.base.BaseFragment;
import com.talnevo.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.talnevo.shoppingguide.ui.widget.GoodsListOrderByView;
import com.talnevo.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.talnevo.shoppingguide.util.PageNameUtil;
import com.talnevo.shoppingguide.util.SpaceItemDecoration;
import com.talnevo.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.agent.StatAgent;

public class IndexTodayCategoryFragment extends BaseFragment
        implements OnRefreshListener, OnItemClickListener, IndexTodayCategoryView {

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.order_view_today_category)
    GoodsListOrderByView orderView;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    private IndexTodayCategoryPresenter presenter;
    /**
     * Created in initView with two columns. lazyLoad reads it for the first visible position.
     */
    private GridLayoutManager gridLayoutManager;
    /**
     * This stays "" unless inflateContentView finds a non-empty "categoryLevel2Str". It also forms the
     * statistics page names.
     */
    private String categoryLevel = "";

    /**
     * 创建本类的实例
     */
    public static IndexTodayCategoryFragment newInstance(String categoryLevelTag, int categoryLevel2) {
        Bundle args = new Bundle();
        // The int is turned into text here; for example, 12 becomes "12". Such a string is never
        // empty, so inflateContentView always takes it.
        args.putString("categoryLevel2Str", categoryLevel2 + "");
        args.putString("tag", categoryLevelTag + "");
        IndexTodayCategoryFragment fragment = new IndexTodayCategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater
                .inflate(R.layout.fragment_toady_category, container, false);
        String categoryLevel2Str = getArguments().getString("categoryLevel2Str");
        // An empty or missing argument leaves categoryLevel as "", and the statistics page names
        // then end in an empty suffix.
        if (!TextUtils.isEmpty(categoryLevel2Str)) {
            categoryLevel = categoryLevel2Str;
        }
        LogUtil.d("IndexTodayCategoryFragment_initRootView--categoryLevel2Str-->" + categoryLevel);
    }

    @Override
    protected void initView() {
        recyclerGoodsList.setHasFixedSize(true);
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(gridLayoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity()
                .getApplicationContext(), 10005, 5));
        // Unlike the discount list, the refresh listener is attached before isPrepared and the
        // first load.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        presenter = new IndexTodayCategoryPresenterImpl(this);
    }

    @Override
    protected void lazyLoad() {
        // Unlike the discount list, this path has no null checks on the list or activity. It
        // relies on initView having bound the views before isPrepared turns true.
        if (isVisible && isPrepared) {
            presenter.setPage(1);
            // On the first load, create the adapter, attach it, then fetch with 70002. Later calls
            // keep the list and take the page from gridLayoutManager.findFirstVisibleItemPosition().
            if (recyclerGoodsList.getAdapter() == null) {
                // The order matters: the adapter is created, then attached to the list, then the
                // first request with code 70002 fills it.
                presenter.initAdapter();
                presenter.bindAdapter();
                presenter.loadData(70002);
            } else {
                // With an adapter already present, nothing is reloaded. The page is set to the
                // first visible grid position, for example 8 when the top row starts at item 8.
                presenter.setPage(gridLayoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Starts timing with both statistics services on every onVisible call. For category "12",
        // StatAgent records the page "首页列表_12".
        StatAgent.onPageStart("首页列表_" + categoryLevel);
        StatService.onPageStart(activity.getApplicationContext(), PageNameUtil
                .getPageName("f_index_category", categoryLevel));
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // The end events fire only when isVisibleToUser is true, so a hide that arrives with the
        // flag already false ends neither service's page.
        if (isVisibleToUser) {
            StatAgent.onPageEnd();
            StatService.onPageEnd(activity.getApplicationContext(), PageNameUtil
                    .getPageName("f_index_category", categoryLevel));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public View getViewCutLine() {
        // This view and the floating-button views below come from IndexTodayNewsFragment's static
        // getters, so every category fragment shares the same instances.
        return IndexTodayNewsFragment.getViewCutLine();
    }

    @Override
    public BetterRecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public String getCategoryLevel() {
        return categoryLevel;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return gridLayoutManager;
    }


    @Override
    public RelativeLayout getRelativeFloatBtn() {
        return IndexTodayNewsFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getLinearFloatBtnNum() {
        return IndexTodayNewsFragment.getLinearFloatBtnNum();
    }

    @Override
    public TextView getTvFloatBtnNumCurrent() {
        return IndexTodayNewsFragment.getTvFloatBtnNumCurrent();
    }

    @Override
    public TextView getTvFloatBtnNumTotal() {
        return IndexTodayNewsFragment.getTvFloatBtnNumTotal();
    }

    @Override
    public LinearLayout getLinearFloatBtnToTop() {
        return IndexTodayNewsFragment.getLinearFloatBtnToTop();
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh reloads through the presenter with code 70001.
        presenter.loadData(70001);
    }

    @Override
    public void onItemClick(int page) {

    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public GoodsListOrderByView getOrderView() {
        return orderView;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
