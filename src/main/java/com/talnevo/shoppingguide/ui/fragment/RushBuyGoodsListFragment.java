/*
 * Shows one tab's list of goods in a pull-to-refresh recycler view. A GoodsListPresenterImpl does
 * the loading and display, and reads views and state back through the RushBuyGoodsListView
 * getters. Loading is lazy: lazyLoad acts only once the inherited isVisible and isPrepared flags
 * are both set. It starts a first load when the list has no adapter; otherwise it only passes the
 * scroll position on. onVisible and onInvisible report page start and end to StatAgent under a
 * name built from the tab title.
 */
package com.talnevo.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.talnevo.shoppingguide.presenter.fpresenter.GoodsListPresenterImpl;
import com.talnevo.shoppingguide.presenter.fpresenter.contract.GoodsListPresenter;
import com.talnevo.shoppingguide.ui.fragment.base.BaseFragment;
import com.talnevo.shoppingguide.ui.fragment.contract.RushBuyGoodsListView;
import com.talnevo.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.talnevo.shoppingguide.ui.widget.tablayout.TabIndicator;
import com.talnevo.shoppingguide.util.SpaceItemDecoration;
import com.talnevo.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * 秒杀商品列表
 */
public class RushBuyGoodsListFragment extends BaseFragment implements OnRefreshListener,
        OnItemClickListener, RushBuyGoodsListView {

    /**
     * Bound in onCreateView and cleared in onDestroyView(); these fields only hold views between those two
     * calls.
     */
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    //错误文案显示、重新加载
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
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;
    /**
     * Static, so every instance of this class shares one value: 1 after onPause() and 0 after onResume().
     */
    public static int paused = 0;
    /**
     * Created in initPresenter; lazyLoad and onRefresh both call it, so it must exist before
     * either runs.
     */
    private GoodsListPresenter presenter;
    /**
     * Null until initView builds it; lazyLoad's already-loaded branch reads the first visible
     * position from it.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Starts as a default instance and is replaced in inflateContentView by the one passed to
     * newInstance, so the stat page name has a title source before that.
     */
    private TabIndicator indicator = new TabIndicator();

    private int loadCount = 0;

    public RushBuyGoodsListFragment() {

    }

    /**
     * The "indicator" key must match the one read back in inflateContentView.
     */
    public static RushBuyGoodsListFragment newInstance(TabIndicator indicator) {
        // Bundle arguments are kept by the platform when it re-creates the fragment, so the same
        // tab comes back after a restart.
        Bundle args = new Bundle();
        args.putSerializable("indicator", indicator);
        RushBuyGoodsListFragment fragment = new RushBuyGoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // The page end is reported only while the inherited isVisibleToUser flag is still set.
        if (isVisibleToUser) {
            StatAgent.onPageEnd();
        }
    }

    /**
     * Runs only once the fragment is both visible and prepared. initView sets isPrepared and
     * calls this again, so a fragment made visible before its views existed still loads.
     */
    @Override
    protected void lazyLoad() {
        LogUtil.debug("RushBuyGoodsListFragment_lazyLoad--isVisible-->" + isVisible);
        if (isVisible && isPrepared) {
            // Position 1 is sent on every pass. When the list already has an adapter, the real
            // first visible position follows below, e.g. 12 after scrolling down.
            presenter.updatePosition(1);
            // No adapter means nothing has been loaded yet, so the presenter is initialised and
            // asked to load with code 70004. This happens only while the host activity is set;
            // otherwise this pass does nothing more.
            if (recyclerGoodsList.getAdapter() == null) {
                if (activity != null) {
                    presenter.init();
                    presenter.loadData(70004);
                }
            } else {
                presenter.updatePosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initView() {
        recyclerGoodsList.setHasFixedSize(true);
        // Built before lazyLoad runs below, since lazyLoad's already-loaded branch asks it for the
        // first visible position.
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity()
                .getApplicationContext(), 10006, 0));
        isPrepared = true;
        lazyLoad();
        // Attached after the first load is requested; from then on a pull gesture calls onRefresh.
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initPresenter() {
        //创建Presenter
        presenter = new GoodsListPresenterImpl(this);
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
    public TabIndicator getIndicator() {
        return indicator;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyLayout() {
        return relativeEmptyBase;
    }

    /**
     * This screen has no top empty view, header, footer, empty text or footer text, so these five
     * getters hand null to the presenter.
     */
    @Override
    public RelativeLayout getTopEmptyLayout() {
        return null;
    }

    @Override
    public LinearLayout getHeaderLayout() {
        return null;
    }

    @Override
    public LinearLayout getFooterLayout() {
        return null;
    }

    @Override
    public TextView getEmptyText() {
        return null;
    }

    @Override
    public TextView getFooterText() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding runs on the view returned by super and fills the eight fields through the view
        // binder. It fails if any of their ids is missing from that layout.
        View view = super.onCreateView(inflater, container, savedInstanceState);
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
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The page name joins the class name and the tab title, e.g. a tab titled "Hot" gives
        // "RushBuyGoodsListFragment_Hot".
        StatAgent.onPageStart(getClass().getSimpleName() + "_" + indicator.getTitle());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attachToRoot false, the inflated layout is not added to container here; container
        // only supplies layout parameters.
        rootView = inflater.inflate(R.layout.fragment_ddq_goods_list, container, false);
        indicator = (TabIndicator) getArguments().getSerializable("indicator");
    }

    @Override
    public void onRefresh() {
        // A pull asks for a load with code 70001, unlike the first load in lazyLoad, which uses
        // 70004.
        presenter.loadData(70001);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, the eight view fields are null, so nothing that runs later may use them.
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // With two instances, e.g. one paused and then the other resumed, the flag reads 0 because
        // only the last call counts.
        paused = 1;
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = 0;
    }
}
