/*
 * Shows a view pager with a scrolling indicator under an app bar, plus loading and error-reload
 * panels, and loads its data through a presenter. inflateContentView builds the layout and stores
 * the coordinator and app bar in static fields, and onCreateView binds the remaining views with
 * ButterKnife. initView records app bar offsets and calls lazyLoad, which asks the presenter for
 * data only when the fragment is visible and prepared and the pager still has no adapter. The
 * IndexDdqView getters expose the bound views and the host activity to the presenter, which is
 * built with this fragment.
 */
package com.talnevo.shoppingguide.ui.fragment.index.ddq;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.KeyEvent;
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

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app519951.R;
import com.talnevo.shoppingguide.ui.fragment.base.BaseFragment;
import com.talnevo.shoppingguide.ui.fragment.index.ddq.presenter.IndexDdqPresenter;
import com.talnevo.shoppingguide.ui.fragment.index.ddq.presenter.IndexDdqPresenterImpl;
import com.talnevo.shoppingguide.ui.widget.HackyViewPager;
import com.talnevo.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.xckj.stat.sdk.agent.StatAgent;

public class IndexDdqNewFragment extends BaseFragment implements IndexDdqView {

    /**
     * These fields are static, so the static getters return whatever the latest inflateContentView
     * call stored, whichever instance made it.
     */
    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;
    /**
     * Written only by the offset listener added in initView, so it stays 0 until the app bar
     * first moves.
     */
    public static int verticalOffset = 0;

    public static CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    public static AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac;
    @Bind(R.id.recycler_indicator)
    RecyclerIndicatorView recIndicator;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;

    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;


    private IndexDdqPresenter presenter;


    /**
     * This returns false only for KEYCODE_BACK, and the event argument is never consulted.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK)
            return false;

        return true;
    }

    /**
     * 使用该方法创建当前Fragment
     */
    public static IndexDdqNewFragment newInstance(String tag) {
        Bundle args = new Bundle();
        // The tag is stored under the key "tag", and nothing in this class reads it back.
        args.putString("tag", tag);
        IndexDdqNewFragment fragment = new IndexDdqNewFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The @Bind fields are null until this bind runs against the hierarchy returned by the
        // base class.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the container does not receive rootView here.
        rootView = inflater.inflate(R.layout.fragment_index_ddq_new, container, false);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinatorLayout);
        // initView dereferences appBarLayout, so it must be assigned here before listeners
        // are attached.
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar_layout);
    }

    @Override
    protected void initView() {
        // Every initView call adds another listener. Each one copies the offset into the static
        // field, where 0 means fully expanded and more negative values mean further collapsed.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                IndexDdqNewFragment.verticalOffset = verticalOffset;
            }
        });
        // This flag is set before lazyLoad so the isPrepared half of its check can pass. If the
        // fragment is not visible yet, nothing loads until a later lazyLoad call.
        isPrepared = true;
        lazyLoad();
    }


    @Override
    protected void lazyLoad() {
        // Load only once, when the fragment is visible and its views are ready
        if (isVisible && isPrepared) {
            // A null adapter means data has not arrived yet, so revisiting the page after an
            // adapter is set does not fetch again.
            if (getViewPager().getAdapter() == null) {
                presenter.loadData();
            }
        }
    }


    @Override
    protected void onVisible() {
        super.onVisible();
        // Both statistics services get the same page name. StatAgent's copy is prefixed with the
        // class name, which gives IndexDdqNewFragment_ followed by that name.
        StatService.onPageStart(getActivity(), "\u549a\u549a\u62a2");
        StatAgent.onPageStart(getClass().getSimpleName() + "_\u549a\u549a\u62a2");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // The end events are sent only while isVisibleToUser is true, and otherwise this records
        // nothing.
        if (isVisibleToUser) {
            StatService.onPageEnd(getActivity(), "\u549a\u549a\u62a2");
            StatAgent.onPageEnd();
        }
    }

    @Override
    public void initPresenter() {
        // lazyLoad calls presenter.loadData, so the presenter must exist before lazyLoad runs.
        presenter = new IndexDdqPresenterImpl(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This runs the binder's unbind, so every getter below returns null once the view is
        // destroyed.
        ButterKnife.unbind(this);
    }

    /*
    View
    */
    @Override
    public BaseFragment getFragment() {
        return this;
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }


    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public RelativeLayout getTabBackground() {
        return relativeTabBac;
    }

    @Override
    public RecyclerIndicatorView getRecyclerIndicator() {
        return recIndicator;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewpager;
    }


    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

}
