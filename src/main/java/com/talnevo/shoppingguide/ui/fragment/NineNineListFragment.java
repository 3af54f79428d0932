/*
 * Shows one category's goods in a two-column grid inside a parent page, with pull-to-refresh, a
 * sort bar, and loading and error panels. The category comes from the "category_tag" argument.
 * CommonListPresenterImpl does the loading and reads views and the category back through the
 * GoodsListView getters. The floating buttons belong to IndexNineNineFragment and are fetched
 * through its static getters. BaseChildFragment's isVisible and isPrepared flags make lazyLoad
 * wait until initView has run and the page is visible. onVisible and onInvisible bracket page
 * statistics named after the category.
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
import com.baidu.mobstat.StatService;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app519951.R;
import com.talnevo.shoppingguide.presenter.fpresenter.CommonListPresenterImpl;
import com.talnevo.shoppingguide.presenter.fpresenter.contract.ListPresenter;
import com.talnevo.shoppingguide.ui.fragment.view.GoodsListView;
import com.talnevo.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.talnevo.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.talnevo.shoppingguide.ui.widget.GoodsListOrderByView;
import com.talnevo.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.talnevo.shoppingguide.util.PageNameUtil;
import com.talnevo.shoppingguide.util.SpaceItemDecoration;
import com.talnevo.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.agent.StatAgent;

public class NineNineListFragment extends BaseChildFragment implements OnRefreshListener, OnItemClickListener, GoodsListView {
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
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

    private GridLayoutManager layoutManager;
    private ListPresenter presenter;
    private static String TAG = NineNineListFragment.class.getSimpleName();
    /**
     * Defaults to an empty string and is replaced only by a non-empty argument. It names the
     * statistics pages and is handed to the presenter through getCategoryTag.
     */
    private String categoryTag = "";

    public static void prepare() {
    }

    public static NineNineListFragment newInstance(String categoryTag) {
        NineNineListFragment fragment = new NineNineListFragment();
        Bundle args = new Bundle();
        // inflateContentView reads this key back. A fragment created without these arguments has
        // no bundle to read there.
        args.putString("category_tag", categoryTag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // The page end is sent only when isVisibleToUser is true, so ends stay paired with the
        // starts in onVisible.
        if (isVisibleToUser) {
            LogUtil.debug("NineNineListFragment_onInvisible--isVisible-->" + IndexNineNineFragment.visible);
            LogUtil.debug("NineNineListFragment_onInvisible--category_tag-->" + categoryTag);
            StatAgent.onPageEnd();
            // Builds the same page name that onVisible uses, so the end matches the start for this
            // category.
            StatService.onPageEnd(activity.getApplicationContext(), PageNameUtil.getPageName("f_nine",categoryTag));
        }
    }

    @Override
    protected void lazyLoad() {
        // Returns early until the fragment is visible and initView has set isPrepared.
        if (!isVisible || !isPrepared) {
            return;
        }
      LogUtil.debug("NineNineListFragment_lazyLoad--category_tag-->" + categoryTag);
        // Position 1 is a default. When an adapter is already attached, the else branch replaces
        // it with the first visible item.
        presenter.updatePosition(1);
        if (recyclerGoodsList.getAdapter() == null) {
            // With no host activity, nothing is loaded, and the list stays empty until a later
            // lazyLoad call finds an activity.
            if (activity != null) {
                presenter.init();
                // The first load passes 70002. onRefresh passes 70001.
                presenter.loadData(70002);
            }
        }else {
            presenter.updatePosition(layoutManager.findFirstVisibleItemPosition());
        }
    }

    /**
     * 初始化列表
     */
    @Override
    protected void initView() {
        recyclerGoodsList.setHasFixedSize(true);
        // Two columns per row.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10004, 5));
        // isPrepared must be set before lazyLoad, or its guard would return at once.
        isPrepared = true;
        lazyLoad();
        /*SwipeLayout*/
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public String getCategoryTag() {
        return categoryTag;
    }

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
     * The floating controls come from the parent fragment's static getters, so every category page
     * acts on the same views.
     */
    @Override
    public RelativeLayout getRelativeFloatBtn() {
        return IndexNineNineFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getLinearFloatBtnNum() {
        return IndexNineNineFragment.getLinearFloatBtnNum();
    }

    @Override
    public TextView getTvFloatNumCurrent() {
        return IndexNineNineFragment.getTvFloatNumCurrent();
    }

    @Override
    public TextView getTvFloatNumTotal() {
        return IndexNineNineFragment.getTvFloatNumTotal();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields. They are null before this and again after onDestroyView().
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public LinearLayout getLinearFloatBtnToTop() {
        return IndexNineNineFragment.getLinearFloatBtnToTop();
    }

    /**
     * 重新加载的布局
     */
    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public void initPresenter() {
        presenter = new CommonListPresenterImpl(this);
    }

    /**
     * 当前的Fragment可见的时候
     * 重写显示Fragment方法
     */
    @Override
    public void onVisible() {
        super.onVisible();
        LogUtil.debug("NineNineListFragment_onVisible--isVisible-->" + IndexNineNineFragment.visible);
        LogUtil.debug("NineNineListFragment_onVisible--category_tag-->" + categoryTag);
        // The StatAgent page name is the fixed prefix plus the category. For example, category "3"
        // gives "九块九列表_3", and the default empty tag gives "九块九列表_".
        StatAgent.onPageStart( "九块九列表"+"_"+categoryTag);
        // The StatService start is skipped when the fragment has no activity. The StatAgent start
        // above is sent either way.
        if (activity != null) {
            StatService.onPageStart(activity.getApplicationContext(), PageNameUtil.getPageName("f_nine",categoryTag));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false into the inherited rootView field. The category tag is
        // read here, before initView and lazyLoad use it.
        rootView = inflater.inflate(R.layout.fragment_nine_nine_list, container, false);
        // getArguments is dereferenced without a null check, so the fragment relies on the
        // arguments that newInstance sets.
        Bundle bundle = getArguments();
        String tag = bundle.getString("category_tag");
        // A null or empty tag keeps the "" default.
        if (!TextUtils.isEmpty(tag)) {
            categoryTag = tag;
        }
    }

    @Override
    public void onRefresh() {
        // Reloads with 70001, while the first load uses 70002. No position reset happens on this
        // path.
        presenter.loadData(70001);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the eight bound fields after the base teardown.
        ButterKnife.unbind(this);
    }

    @Override
    public void onStart() {
        // This method and the pause and resume overrides below only log the category tag after the
        // base class has run.
        super.onStart();
        LogUtil.debug("NineNineListFragment_onStart--category_tag-->" + categoryTag);
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.debug("NineNineListFragment_onPause--category_tag-->" + categoryTag);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.debug("NineNineListFragment_onResume--category_tag-->" + categoryTag);
    }
}
