/*
 * Shows a web page in a pull-to-refresh layout with a progress bar and an error panel with a
 * reload button, and leaves page loading and refreshing to an EditorSayPresenter.
 * inflateContentView inflates the root layout and takes the web view from it. ButterKnife then
 * fills the remaining view fields, and the presenter, built with this fragment as its WebPageView,
 * reaches those views through the getters. A pull-down reaches onRefresh and from there the
 * presenter, while visibility changes report page start and end to StatService and StatAgent and
 * resume or pause the web view.
 */
package com.talnevo.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app519951.R;
import com.talnevo.shoppingguide.presenter.fpresenter.EditorSayPresenter;
import com.talnevo.shoppingguide.presenter.fpresenter.contract.EditorSayPresenterApi;
import com.talnevo.shoppingguide.ui.fragment.base.BaseFragment;
import com.talnevo.shoppingguide.ui.fragment.contract.WebPageView;
import com.xckj.stat.sdk.agent.StatAgent;

import im.delight.android.webview.AdvancedWebView;

public class IndexEditorSayFragment extends BaseFragment implements View.OnClickListener, OnRefreshListener,
        WebPageView {

    @Bind(R.id.progress_webview_editor_say)
    ProgressBar progressBarWeb;
    @Bind(R.id.index_editor_tv_title)
    TextView tvWebTitle;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout; // 下拉近上拉刷新布局
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    /**
     * Assigned in inflateContentView rather than by ButterKnife, so ButterKnife.unbind never
     * clears it.
     */
    AdvancedWebView webView;


    /**
     * Set in initPresenter. initView calls methods on it, so initPresenter must run before
     * initView.
     */
    private EditorSayPresenterApi presenter;

    private static TextView tvFloatNumTotal;

    private static LinearLayout linearFloatBtnNum;

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Page end is reported only when isVisibleToUser is set, while the web view is paused on
        // every call.
        if (isVisibleToUser) {
            StatService.onPageEnd(getActivity().getApplicationContext(), "小编说");
            StatAgent.onPageEnd();
        }

        // webView stays null until inflateContentView has run, so a visibility change before that
        // skips the pause.
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        StatService.onPageStart(getActivity().getApplicationContext(), "小编说");
        // The StatAgent page name joins the simple class name and the label, giving
        // IndexEditorSayFragment_小编说 for this class.
        StatAgent.onPageStart(getClass().getSimpleName() + "_" + "小编说");
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after super.onCreateView returns the root view, so the @Bind fields are
        // null until then.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_editor_say, container, false);

        // The layout must hold an AdvancedWebView under the id swipe_target; another widget type
        // there makes this cast throw.
        webView = (AdvancedWebView) rootView.findViewById(R.id.swipe_target);

        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void initView() {
        tvWebTitle.setText("小编说");
        // Registering this fragment routes a pull-down gesture to onRefresh, which hands it to
        // presenter.refresh.
        mSwipeToLoadLayout.setOnRefreshListener(this);

        presenter.setUp();
        presenter.load();

    }

    @Override
    protected void lazyLoad() {
        if (!isVisible || isPrepared) {
            return;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void initPresenter() {
        presenter = new EditorSayPresenter(this);
    }

    @Override
    public Activity getHostActivity() {
        // Returns the activity field inherited from BaseFragment, not getActivity().
        return activity;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public AdvancedWebView getWebView() {
        return webView;
    }


    @Override
    public TextView getTotalNumView() {
        return tvFloatNumTotal;
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return linearFloatBtnNum;
    }


    @Override
    public ProgressBar getProgressBar() {
        return progressBarWeb;
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears only the @Bind fields. The webView and presenter are kept.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        // Web view pause and resume are tied to onInvisible and onVisible, not to these lifecycle
        // callbacks.
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
