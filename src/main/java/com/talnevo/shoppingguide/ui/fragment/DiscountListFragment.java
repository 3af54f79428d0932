/*
 * Shows one category's discounted goods as a vertical list inside DiscountActivity and hands all
 * list, loading, error and refresh work to a DiscountListPresenter. newInstance stores the
 * category id and banner text, and inflateContentView reads them back while inflating the layout.
 * initView sets up the list, marks the fragment prepared and calls lazyLoad. lazyLoad creates the
 * adapter and starts the first load only when the fragment is both visible and prepared. The
 * presenter reaches views through the getters, including three layouts that belong to the host
 * activity, and a pull-to-refresh reloads through onRefresh.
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
import com.talnevo.shoppingguide.presenter.fpresenter.DiscountListPresenterImpl;
import com.talnevo.shoppingguide.presenter.fpresenter.contract.DiscountListPresenter;
import com.talnevo.shoppingguide.ui.activity.DiscountActivity;
import com.talnevo.shoppingguide.ui.fragment.view.DiscountListView;
import com.talnevo.shoppingguide.ui.fragment.base.BaseFragment;
import com.talnevo.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.talnevo.shoppingguide.util.SpaceItemDecoration;
import com.talnevo.shoppingguide.util.log.LogUtil;

/**
 * Acts as the view side of the presenter. It receives refresh callbacks from the swipe layout, and
 * its banner item-click handler does nothing.
 */
public class DiscountListFragment extends BaseFragment
        implements OnRefreshListener, OnItemClickListener, DiscountListView {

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
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;
    /**
     * Created in initView. lazyLoad reads its first visible position when an adapter already
     * exists.
     */
    private LinearLayoutManager layoutManager;
    /**
     * This is static, so every instance shares it. onPause() sets it to 1 and onResume() sets it back to 0.
     */
    public static int visibleFlag = 0;
    private DiscountListPresenter presenter;
    /**
     * This stays -1 until inflateContentView copies the "cid" argument into it.
     */
    private int categoryId = -1;
    /**
     * Filled from the "cBanner" argument. It becomes null if the argument was stored as null.
     */
    private String bannerText = "";
    /** The host screen, whose notice, status and tip views the presenter fills; set in onCreate. */
    DiscountActivity discountActivity;
    private int page = 0;

    /**
     * Arguments go under "cid" and "cBanner", and inflateContentView reads the same keys, so rename them
     * together. The fragment must be created here, because inflateContentView calls getArguments()
     * without a null check.
     */
    public static DiscountListFragment newInstance(int cid, String cBanner) {
        // The int is boxed to an Integer here, and the getInt call in inflateContentView still
        // reads it back, so the value round-trips unchanged.
        Bundle bundle = new Bundle();
        bundle.putSerializable("cid", cid);
        bundle.putSerializable("cBanner", cBanner);
        DiscountListFragment fragment = new DiscountListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast ties this fragment to DiscountActivity. Any other host throws
        // ClassCastException here, and the three host-layout getters below return views from this
        // field.
        discountActivity = (DiscountActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The view returned by super.onCreateView must already contain the layout, because bind
        // fails on any missing id.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ddq_goods_list, container, false);
        // getInt returns 0 when "cid" is absent, so a fragment built without newInstance gets
        // category 0 rather than -1.
        int cId = getArguments().getInt("cid");
        bannerText = getArguments().getString("cBanner");
        categoryId = cId;
    }

    @Override
    protected void initView() {
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity,
                LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        // Item spacing comes from SpaceItemDecoration with the application context, not the
        // activity.
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity()
                .getApplicationContext(), 10015, 5));
        // isPrepared must be set before lazyLoad, or its visibility-and-prepared check fails and
        // the first load never starts.
        isPrepared = true;
        lazyLoad();
        // The refresh listener is attached after the first load is requested, so a pull cannot
        // start before the initial setup runs.
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initPresenter() {
        presenter = new DiscountListPresenterImpl(this);
    }

    @Override
    protected void lazyLoad() {
        LogUtil.d("IndexDdqListFragment_lazyLoad--isVisible-->" + isVisible);
        if (isVisible && isPrepared) {
            // The page is reset to 1 first. When an adapter already exists, the value from
            // layoutManager.findFirstVisibleItemPosition() replaces it below.
            presenter.setPage(1);
            if (recyclerGoodsList != null) {
                if (recyclerGoodsList.getAdapter() == null) {
                    // On the first pass the adapter is built and data requested with code 70004. A
                    // pull-to-refresh uses 70001 instead.
                    if (activity != null) {
                        presenter.initAdapter();
                        presenter.loadData(70004);
                    }
                } else {
                    // Returning with an adapter in place keeps the existing list. The page becomes
                    // the first visible row; for example, 25 when row 25 is at the top.
                    presenter.setPage(layoutManager.findFirstVisibleItemPosition());
                }
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Only forwards the state when the fragment is visible to the user. The presenter null
        // check covers calls that arrive before initPresenter has run.
        if (isVisibleToUser) {
            LogUtil.d("DiscountListFragment_onVisible---->" + categoryId);
            if (presenter != null) {
                presenter.setVisibleToUser(true);
            }
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Notifies the presenter of hiding only when isVisibleToUser is still true.
        if (isVisibleToUser) {
            if (presenter != null) {
                presenter.setVisibleToUser(false);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets every bound view field to null, so nothing may touch those fields after
        // onDestroyView().
        ButterKnife.unbind(this);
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
    public String getBannerText() {
        return bannerText;
    }

    @Override
    public int getCategoryId() {
        return categoryId;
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
    public RelativeLayout getEmptyView() {
        return relativeEmptyBase;
    }

    @Override
    public RelativeLayout getNoticeLayout() {
        // Delegates to the host activity, so this and the next two getters depend on onCreate
        // having set discountActivity.
        return discountActivity.getNoticeLayout();
    }

    @Override
    public LinearLayout getStatusLayout() {
        return discountActivity.getStatusLayout();
    }

    @Override
    public LinearLayout getTipLayout() {
        return discountActivity.getTipLayout();
    }

    @Override
    public void onRefresh() {
        // Every pull-to-refresh reloads through the presenter with code 70001.
        presenter.loadData(70001);
    }

    @Override
    public void onItemClick(int page) {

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
    public void onPause() {
        super.onPause();
        // Because the flag is static, pausing any instance sets it to 1 for all of them, and the
        // next resume of any instance clears it.
        visibleFlag = 1;
    }

    @Override
    public void onResume() {
        super.onResume();
        visibleFlag = 0;
    }
}
