/*
 * Turns fragment lifecycle calls into template hooks: onCreate calls initPresenter, onCreateView
 * calls inflateContentView and returns the rootView it set, and onActivityCreated calls initView.
 * Resume, pause, visible-hint and hidden changes all pass through updateVisibility. That method
 * calls onVisible (lazyLoad by default) each time the fragment becomes shown, calls onInvisible
 * each time it stops being shown, and calls onLoadPresenterData on every showing after the first.
 */
package com.talnevo.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of every page fragment: the subclass inflates its root view in inflateContentView, binds
 * it, and loads lazily once it is both shown (resumed, user-visible hint set, not hidden) and
 * prepared.
 */
public abstract class BaseFragment extends Fragment {

    protected Activity activity;
    /**
     * inflateContentView must assign this; onCreateView returns it as is.
     */
    protected View rootView;
    /** Shown to the user now. */
    protected boolean isVisible;
    /** True from just before onVisible until just after onInvisible. */
    protected boolean isVisibleToUser;
    /** Views ready; each fragment sets it in initView before calling lazyLoad. */
    protected boolean isPrepared;

    /**
     * Set in onResume and cleared in onPause; one of the three conditions for being shown.
     */
    private boolean resumed;
    /**
     * Becomes true after the first showing, so the first showing does not call
     * onLoadPresenterData.
     */
    private boolean shownBefore;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflateContentView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        updateVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        updateVisibility();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVisibility();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisibility();
    }

    private void updateVisibility() {
        // A tab that IndexActivity adds hidden stays not shown after onResume. Once it is shown
        // with the hint true, onVisible runs and shownBefore turns true. Hiding it calls
        // onInvisible, and showing it again calls both onVisible and onLoadPresenterData.
        boolean shown = resumed && getUserVisibleHint() && !isHidden();
        // Repeated callbacks with no change run no hooks, so they never load twice in a row.
        if (shown == isVisible) {
            return;
        }
        isVisible = shown;
        if (shown) {
            // Set before onVisible and cleared after onInvisible, so both hooks see true.
            isVisibleToUser = true;
            onVisible();
            if (shownBefore) {
                onLoadPresenterData();
            }
            shownBefore = true;
        } else {
            onInvisible();
            isVisibleToUser = false;
        }
    }

    protected abstract void inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected void initView() {
    }

    public void initPresenter() {
    }

    protected void lazyLoad() {
    }

    protected void onVisible() {
        lazyLoad();
    }

    protected void onInvisible() {
    }

    /** Called when the page is shown again after being hidden. */
    public void onLoadPresenterData() {
    }
}
