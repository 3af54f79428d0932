/*
 * Shows the list for one category id in a recycler view whose pull-to-refresh is turned off. A
 * SnapUpPresenterImpl does the loading, reading views and the id back through the SnapUpListView
 * getters. Views in this layout come from bound fields, while the top empty view, header, footer
 * and their texts come from the host SnapUpNewActivity captured in onAttach. lazyLoad acts only
 * once the inherited isVisible and isPrepared flags are both set. With no adapter it starts a
 * first load; otherwise it passes the scroll position on.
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
import com.talnevo.shoppingguide.presenter.fpresenter.SnapUpPresenterImpl;
import com.talnevo.shoppingguide.presenter.fpresenter.contract.SnapUpPresenter;
import com.talnevo.shoppingguide.ui.activity.SnapUpNewActivity;
import com.talnevo.shoppingguide.ui.fragment.base.BaseFragment;
import com.talnevo.shoppingguide.ui.fragment.contract.SnapUpListView;
import com.talnevo.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.talnevo.shoppingguide.util.SpaceItemDecoration;
import com.talnevo.shoppingguide.util.log.LogUtil;

public class SnapUpListFragment extends BaseFragment implements OnRefreshListener,
        OnItemClickListener, SnapUpListView {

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
     * Created in initPresenter; lazyLoad and onRefresh call it, so it must exist before either
     * runs.
     */
    private SnapUpPresenter presenter;
    /**
     * Null until initView builds it; lazyLoad reads the first visible position from it once the
     * list has an adapter.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Stays -1 until inflateContentView reads the value given to newInstance.
     */
    private int cid = -1;

    /** The host screen, whose empty, header and footer views the presenter fills; set in onAttach. */
    SnapUpNewActivity activity;

    public SnapUpListFragment() {

    }

    private int retryCount = 0;

    /**
     * The "cid" key must match the one read in inflateContentView. The boxed int written here is read
     * back with getInt.
     */
    public static SnapUpListFragment newInstance(int cid) {
        Bundle args = new Bundle();
        args.putSerializable("cid", cid);

        SnapUpListFragment fragment = new SnapUpListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isVisibleToUser) {
        }
    }

    /**
     * Runs only once the fragment is both visible and prepared. initView sets isPrepared and
     * calls this again, so a fragment made visible before its views existed still loads.
     */
    @Override
    protected void lazyLoad() {
        LogUtil.debug("IndexDdqListFragment_lazyLoad--isVisible-->" + isVisible);
        if (isVisible && isPrepared) {
            // Position 1 goes out on every pass. With an adapter present, the real first visible
            // position follows below, e.g. 8 after scrolling.
            presenter.updatePosition(1);

            // No adapter means nothing is loaded yet, so the presenter is initialised and loads
            // with code 70004.
            if (recyclerGoodsList.getAdapter() == null) {
                // This checks getActivity() rather than the activity field, which only onAttach
                // sets.
                if (getActivity() != null) {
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
        // Built before lazyLoad runs below, because lazyLoad's already-loaded branch asks it for
        // the first visible position.
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity()
                .getApplicationContext(), 10014, 5));
        isPrepared = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // Pull-to-refresh is turned off for this list even though the listener above is set.
        mSwipeToLoadLayout.setRefreshEnabled(false);//设置不可刷新
    }

    @Override
    public void initPresenter() {
        //创建Presenter
        presenter = new SnapUpPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        // This returns the platform's current host, which is null when the fragment is not
        // attached, rather than the activity field.
        return getActivity();
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public int getCid() {
        return cid;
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

    @Override
    public RelativeLayout getTopEmptyLayout() {
        // These five getters delegate to the host activity, so onAttach must have run before the
        // presenter asks for them.
        return activity.getTopEmptyLayout();
    }

    @Override
    public LinearLayout getHeaderLayout() {
        return activity.getHeaderLayout();
    }

    @Override
    public LinearLayout getFooterLayout() {
        return activity.getFooterLayout();
    }

    @Override
    public TextView getEmptyText() {
        return activity.getEmptyText();
    }

    @Override
    public TextView getFooterText() {
        return activity.getFooterText();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the eight fields on the view returned by super; the view binder fails if any of
        // their ids is missing.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException unless the host is a SnapUpNewActivity, so this
        // fragment only works inside that screen.
        activity = (SnapUpNewActivity) context;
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
        // Logs only while isVisibleToUser is set, e.g. "SnapUpListFragment_onVisible---->3" for
        // cid 3.
        if (isVisibleToUser) {
            LogUtil.debug("SnapUpListFragment_onVisible---->" + cid);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ddq_goods_list, container, false);
        // getInt returns 0 for an absent key, not the field's starting -1.
        cid = getArguments().getInt("cid");
    }

    @Override
    public void onRefresh() {
        // Reached only if refresh is enabled again, since initView turns it off. It loads with
        // code 70001, unlike the 70004 of the first load.
        presenter.loadData(70001);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, the eight view fields are null, so later code must not use them.
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The static flag is shared with every other instance; whichever instance paused or
        // resumed last decides its value.
        paused = 1;
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = 0;
    }
}
