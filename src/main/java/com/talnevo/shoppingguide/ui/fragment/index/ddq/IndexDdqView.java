/*
 * The view contract that IndexDdqPresenterImpl works through. It hands over the fragment for its
 * child FragmentManager, the host activity for request signing, the loading and error layouts it
 * toggles, the reload button, the slot indicator and the pager.
 */
package com.talnevo.shoppingguide.ui.fragment.index.ddq;

import android.app.Activity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.talnevo.shoppingguide.ui.fragment.base.BaseFragment;
import com.talnevo.shoppingguide.ui.widget.HackyViewPager;
import com.talnevo.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

/**
 * What the ddq flash sale tab hands its presenter.
 */
public interface IndexDdqView {

    BaseFragment getFragment();

    Activity getHostActivity();

    LinearLayout getLoadingLayout();

    LinearLayout getErrorReloadLayout();

    RelativeLayout getTabBackground();

    RecyclerIndicatorView getRecyclerIndicator();

    HackyViewPager getViewPager();

    Button getErrorReloadButton();
}
