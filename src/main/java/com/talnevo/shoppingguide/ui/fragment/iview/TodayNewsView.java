/*
 * The view contract the today tab hands its HotSearchStore. It returns widgets only: the title
 * logo and hot search description views, a popup grid, a closable float image, a DragFloatView,
 * the pager with its CustomTabLayout and cut line, and the error reload layout. It also gives the
 * host activity and fragment, so the store sets these up directly.
 */
package com.talnevo.shoppingguide.ui.fragment.iview;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnevo.shoppingguide.ui.fragment.base.BaseFragment;
import com.talnevo.shoppingguide.ui.widget.DragFloatView;
import com.talnevo.shoppingguide.ui.widget.HackyViewPager;
import com.talnevo.shoppingguide.ui.widget.MyGridView;
import com.talnevo.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * What the today tab hands its HotSearchStore.
 */
public interface TodayNewsView {

    LinearLayout getLinearIndexTitleLogo();

    TextView getTvTitleTodayHotSearchDesc();

    ImageView getImageTitleTodayLogo();

    Activity getHostActivity();

    BaseFragment getFragment();

    MyGridView getGridTodayDeployPop();

    LinearLayout getLinearFloatClose();

    ImageView getImageFloatContent();

    View getViewCutLineIndicator();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    LinearLayout getLinearErrorReload();

    DragFloatView getDragFloatView();
}
