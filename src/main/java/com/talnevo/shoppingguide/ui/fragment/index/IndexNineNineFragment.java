/*
 * Hosts two list pages for the nine-nine section under a tab strip, built lazily the first time
 * the fragment is both prepared and visible. inflateContentView inflates the root layout and
 * stores the floating button views in static fields, which static getters hand to code outside the
 * instance. initView adds the tab strip, marks the fragment prepared and calls lazyLoad, which
 * builds the pager and tabs once. onVisible and onInvisible set the static visible flag and report
 * page start and end to StatAgent; on becoming visible, onVisible also calls
 * NineNineListFragment.prepare.
 */
package com.talnevo.shoppingguide.ui.fragment.index;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app519951.R;
import com.talnevo.shoppingguide.adapter.BaseChildFragmentAdapter;
import com.talnevo.shoppingguide.ui.fragment.NineNineListFragment;
import com.talnevo.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.talnevo.shoppingguide.ui.fragment.base.BaseFragment;
import com.talnevo.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.talnevo.shoppingguide.ui.widget.tablayout.TabIndicator;
import com.talnevo.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.agent.StatAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IndexNineNineFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.view_cut_line)
    View viewCutLine;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    private CustomTabLayout tabLayout;

    private BaseChildFragmentAdapter pagerAdapter;

    private String[] tabNames;

    private List<TabIndicator> tabItems = new ArrayList<>();

    private List<BaseChildFragment> childFragments = new ArrayList<>();


    /**
     * These static fields hold the views of whichever instance inflated its layout most recently,
     * and stay null until some instance has run inflateContentView.
     */
    private static TextView tvFloatNumCurrent;
    private static TextView tvFloatNumTotal;
    private static LinearLayout linearFloatBtnNum;

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    private static LinearLayout linearFloatBtnToTop;
    private static RelativeLayout relativeFloatBtn;

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static TextView getTvFloatNumTotal() {
        return tvFloatNumTotal;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    public static TextView getTvFloatNumCurrent() {
        return tvFloatNumCurrent;
    }

    public static boolean visible = false;

    /**
     * Returns true for every key code except KEYCODE_BACK.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    /**
     * The tag is stored in the arguments under the key tag, so it survives re-creation of the
     * fragment by the framework.
     */
    public static IndexNineNineFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexNineNineFragment fragment = new IndexNineNineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // visible is cleared only when isVisibleToUser is true, while onVisible sets it on every
        // call.
        if (isVisibleToUser) {
            StatAgent.onPageEnd();
            LogUtil.log("IndexNineNineFragment_onInvisible---END->tab_nine");
            visible = false;
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Set before children are notified, so prepare runs with visible already true.
        visible = true;
        StatAgent.onPageStart(getClass().getSimpleName() + "_" + "九块九");
        LogUtil.log("IndexNineNineFragment_onVisible--START-->tab_nine");
        LogUtil.log("STAT_LOG_TAG-->");
        NineNineListFragment.prepare();
    }

    @Override
    protected void lazyLoad() {
        if (!isVisible || !isPrepared) {
            return;
        }

        // The adapter check makes repeat calls do nothing once the pager is built. Without it,
        // initTabs would append two more child fragments and tab items to the lists on each call,
        // for example four fragments after a second visit.
        if (viewpager.getAdapter() == null) {
            initTabs();
        }
    }

    private void initTabs() {
        // The string array must have at least two entries, since indexes 0 and 1 are read; one tab
        // item is made per entry.
        tabNames = getResources().getStringArray(R.array.nine_nine_tab_name);
        childFragments.add(NineNineListFragment.newInstance(tabNames[0]));
        childFragments.add(NineNineListFragment.newInstance(tabNames[1]));
        List<String> list = Arrays.asList(tabNames);
        pagerAdapter = new BaseChildFragmentAdapter(getChildFragmentManager(), activity);
        pagerAdapter.setData(list, childFragments);
        viewpager.setAdapter(pagerAdapter);
        for (String tabName : list) {
            TabIndicator tabItem = new TabIndicator();
            tabItem.setTitle(tabName);
            tabItems.add(tabItem);
        }
        tabLayout.setViewPager(viewpager, tabItems);
        // A limit of 2 keeps both pages retained when switching, so neither list fragment is
        // destroyed and rebuilt on a tab change.
        viewpager.setOffscreenPageLimit(2);
    }

    @Override
    protected void initView() {
        // The tab layout is inflated with attachToRoot false and then added by hand, so it gets
        // layout params from tab before being attached to it.
        tab.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_tab_nine,
                tab, false));
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTabTextSize(15.0F, 15.0F);
        // isPrepared is set only after tabLayout is found, so lazyLoad cannot reach initTabs with
        // a null tabLayout. The call builds the tabs at once if the fragment is already visible.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_nine_nine, container, false);

        tvFloatNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);

        // 悬浮点击操作按钮
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        // 悬浮点击操作加背景操作按钮
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears only the @Bind fields; the static float button fields still hold the old views.
        ButterKnife.unbind(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.log("IndexNineNineFragment_onStart---->tab_nine");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.log("IndexNineNineFragment_onPause---->tab_nine");
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("IndexNineNineFragment_onResume---->tab_nine");
    }
}
