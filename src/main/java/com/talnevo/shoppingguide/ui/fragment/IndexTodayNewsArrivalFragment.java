/*
 * Shows today's new arrivals in a two-column grid inside a parent index page, with pull-to-refresh
 * and an error-reload panel. ArrivalPresenter does the loading and fills the list. It reaches this
 * fragment's views through the ArrivalView getters. The floating button views belong to
 * IndexTodayNewsFragment and are fetched through its static getters. The BaseFragment fields
 * isVisible, isPrepared, isVisibleToUser, activity and rootView control the flow: initView marks
 * the fragment prepared, and lazyLoad starts the first load only when the fragment is both
 * prepared and visible. onVisible and onInvisible bracket page statistics in two stat services.
 */
package com.talnevo.shoppingguide.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.dataoke.shoppingguide.app519951.R;
import com.talnevo.shoppingguide.presenter.fpresenter.ArrivalPresenterImpl;
import com.talnevo.shoppingguide.presenter.fpresenter.contract.ArrivalPresenter;
import com.talnevo.shoppingguide.ui.fragment.view.ArrivalView;
import com.talnevo.shoppingguide.ui.fragment.base.BaseFragment;
import com.talnevo.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.talnevo.shoppingguide.util.SpaceItemDecoration;
import com.talnevo.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * 今日上新列表
 */

public class IndexTodayNewsArrivalFragment extends BaseFragment implements
        ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener
        ,  OnRefreshListener, ArrivalView {
    @Bind(R.id.swipe_target)
    RecyclerView recyclerNewsArrival;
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
    /**
     * Created in initView. lazyLoad reads the first visible item from it when the list already has
     * an adapter.
     */
    private GridLayoutManager layoutManager;
    /**
     * Set by initPresenter. lazyLoad and onRefresh dereference it, so it must be set before either
     * one gets past its checks.
     */
    private ArrivalPresenter presenter;
    private boolean isOtherBuyTimerStart = false;

    /**
     * Set to true by onVisible and lazyLoad, and to false by onInvisible. In the shown code it is
     * only written to the debug logs.
     */
    private boolean isShowTop = false;
    private boolean loadStarted = false;
    /**
     * Only the tag is stored, under the "tag" key. parentFragment is not put in the arguments.
     */
    public static IndexTodayNewsArrivalFragment newInstance(String tag, BaseFragment parentFragment) {
        IndexTodayNewsArrivalFragment fragment = new IndexTodayNewsArrivalFragment();
        Bundle args = new Bundle();
        args.putString("tag", tag);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * 隐藏当前的Fragment
     * 重写隐藏Fragment方法,结束页面统计
     */
    @Override
    protected void onInvisible() {
        LogUtil.debug("IndexTodayNewsArrivalFragment_onInvisible-isShowTop-isOtherBuyTimerStart-->"+isShowTop+"_"+isOtherBuyTimerStart);
        super.onInvisible();
        // Reset after the base class has run its own hide handling.
        isShowTop=false;
        // The page end is sent only when isVisibleToUser is true. Both stat services are ended
        // together so each stays paired with its start in onVisible.
        if (isVisibleToUser) {
            StatAgent.onPageEnd();
            StatService.onPageEnd(activity.getApplicationContext(), "首页");
        }
    }

    /**
     * 当可见的时候加载数据
     */
    @Override
    protected void lazyLoad() {
        // Returns early until the fragment is visible to the user and its view exists. initView
        // calls this again right after setting isPrepared.
        if (!isVisible || !isPrepared) {
            return;
        }
        // Sets position 1 first. When an adapter already exists, the else branch replaces it with
        // the real first visible item. For example, with item 12 at the top, the presenter
        // receives 12.
        presenter.setCurrentPosition(1);
        isOtherBuyTimerStart=true;
        loadStarted = true;
        isShowTop=true;
        // No adapter means this view has not been filled yet, for example on first show or after
        // the view was recreated. In that case the presenter is initialised and loads data.
        // Otherwise the existing list is kept and only the position is reported.
        if (recyclerNewsArrival.getAdapter() == null){
            presenter.init();
            presenter.loadData();
        }else {
            presenter.setCurrentPosition(layoutManager.findFirstVisibleItemPosition());
        }
    }
    @Override
    protected void initView() {
        recyclerNewsArrival.setHasFixedSize(true);
        // Two columns, so the items fill the grid in pairs.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerNewsArrival.setLayoutManager(layoutManager);
        recyclerNewsArrival.addItemDecoration(new SpaceItemDecoration(getActivity(). getApplicationContext(), 10001, 5));
        // isPrepared must be set before calling lazyLoad. Otherwise its guard returns at once and
        // the first load waits for the next visibility change.
        isPrepared = true;
        lazyLoad();
        /*SwipeLayout*/
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initPresenter() {
        presenter = new ArrivalPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerNewsArrival;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RelativeLayout getRelativeFloatBtn() {
        // The floating controls come from the parent fragment's static getters, so every page that
        // uses them acts on the same views.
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
    public View getViewCutLine() {
        return IndexTodayNewsFragment.getViewCutLine();
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields from the view the base class returns. The fields stay null until
        // this runs and are nulled again in onDestroyView().
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onPageScrollStateChanged(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void initPresenterData() {
        // Reloading goes through the parent fragment's static reloadAllData, not through this
        // fragment's presenter.
        IndexTodayNewsFragment.reloadAllData();
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * 显示当前的Fragment
     * 重写显示Fragment方法,开启页面统计
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        LogUtil.debug("IndexTodayNewsArrivalFragment_onVisible-isShowTop-isOtherBuyTimerStart-->"+isShowTop+"_"+isOtherBuyTimerStart);

        isShowTop = true;
        // Each start here is matched by an end in onInvisible, and that end is sent only when
        // isVisibleToUser is true.
        StatAgent.onPageStart("首页列表_精选");
        StatService.onPageStart(activity.getApplicationContext(), "首页");
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    protected void inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false and stored in the inherited rootView field, from which
        // the base onCreateView builds the returned view.
        rootView = inflater.inflate(R.layout.fragment_today_news_arrival, container, false);
    }

    @Override
    public void onRefresh() {
        // Refreshes the parent first, then asks this page's presenter to load its data again.
        IndexTodayNewsFragment.refreshData();
        presenter.loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown and nulls the six bound fields.
        ButterKnife.unbind(this);
    }

    /**
     * Item clicks, like the ViewPager callbacks above, are accepted but do nothing here.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.debug("IndexTodayNewsArrivalFragment_onPause-isShowTop-isOtherBuyTimerStart-->"+isShowTop+"_"+isOtherBuyTimerStart);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.debug("IndexTodayNewsArrivalFragment_onResume-isShowTop-isOtherBuyTimerStart-->"+isShowTop+"_"+isOtherBuyTimerStart);
    }
}
