/*
 * Fragment for the today tab: a view pager of categories under a custom tab strip, a drop-down
 * grid for picking a category, a floating button, an error panel and a transparent web view. Most
 * view fields and the HotSearchStore presenter are static, set in inflateContentView and
 * initPresenter, so the static methods called from outside act on whichever instance set them
 * last. The presenter reaches the views through the TodayNewsView getters. The drop-down is opened
 * and closed through toggleDeployPop, which keeps popState and the animations in step, and
 * onVisible and onInvisible report page start and end to StatAgent and to an optional
 * VisibilityCallback.
 */
package com.talnevo.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app519951.R;
import com.talnevo.shoppingguide.cache.prefs.PushClassifyPrefs;
import com.talnevo.shoppingguide.model.db.Today_Classify;
import com.talnevo.shoppingguide.presenter.fpresenter.HotSearchStore;
import com.talnevo.shoppingguide.ui.activity.IndexActivity;
import com.talnevo.shoppingguide.ui.fragment.base.BaseFragment;
import com.talnevo.shoppingguide.ui.fragment.iview.TodayNewsView;
import com.talnevo.shoppingguide.ui.widget.DragFloatView;
import com.talnevo.shoppingguide.ui.widget.HackyViewPager;
import com.talnevo.shoppingguide.ui.widget.MyGridView;
import com.talnevo.shoppingguide.ui.widget.XWebView;
import com.talnevo.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.talnevo.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.agent.StatAgent;

import java.util.List;

public class IndexTodayNewsFragment extends BaseFragment implements TodayNewsView, View.OnClickListener {

    @Bind(R.id.image_title_today_logo)
    ImageView imageTitleTodayLogo;
    @Bind(R.id.linear_title_search_rec)
    LinearLayout linearTitleTodayRec;
    @Bind(R.id.linear_index_title_logo)
    LinearLayout linearIndexTitleLogo;
    @Bind(R.id.tv_title_today_hot_search_desc)
    TextView tvTitleTodayHotSearchDesc;
    @Bind(R.id.linear_today_deploy)
    LinearLayout linearTodayDeploy;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.drag_float_view_index_ad)
    DragFloatView dragFloatViewBase;
    @Bind(R.id.linear_float_close)
    LinearLayout linearFloatClose;
    @Bind(R.id.image_float_index_ad)
    ImageView imageFloatContent;
    @Bind(R.id.view_cut_line_indicator)
    View viewCutLineIndicator;
    @Bind(R.id.web_wg_index_effects)
    XWebView web_wg_index_effects;
    @Bind(R.id.relative_web_effects_bac)
    RelativeLayout relative_web_effects_bac;
    /**
     * Static, so it refers to the pager of whichever instance ran inflateContentView last.
     */
    public static HackyViewPager viewPager;
    /**
     * Created in initView from a layout added into the tab frame; null before initView runs.
     */
    private CustomTabLayout tabLayout;
    private VisibilityCallback visibilityCallback;

    /**
     * Static views are reassigned on every inflateContentView call and never cleared on teardown. Static
     * methods that use them must run only after inflateContentView.
     */
    private static LinearLayout layoutTodayPop;
    private static ImageView imgTodayDeploy;
    private static MyGridView gridTodayDeployPop;
    private static TextView tvTodayChoseType;
    private static View viewPopClose;
    /**
     * 0 means the popup is closed and 1 means it is open. It changes only in toggleDeployPop,
     * apart from the reset in initView.
     */
    private static int popState;//0 弹窗关闭状态  ；1 弹窗打开状态
    /**
     * Replaced with a fresh load on every open and close; toggleDeployPop calls reset on the
     * current one first, so it must already be non-null by then.
     */
    private static Animation deployRotateAnimation;
    private static Animation popAnimation;
    private static Animation popDismissAnimation;
    //悬浮按钮
    private static TextView tvFloatBtnNumCurrent, tvFloatBtnNumTotal;
    private static LinearLayout linearFloatBtnNum, linearFloatBtnToTop;
    private static RelativeLayout relativeFloatBtn;
    /**
     * Set only in initPresenter, with the latest instance as its view; the static refreshData and
     * reloadAllData calls go to it and fail if it has not been created.
     */
    private static HotSearchStore presenter;
    private static LinearLayout linearTitleTodayNew;

    private static View viewCutLine;
    /** Hides the base field so the static methods can reach the activity; set with the views. */
    private static Activity activity;

    /**
     * These static accessors return views found in inflateContentView and are null until that has
     * run.
     */
    public static View getViewCutLine() {
        return viewCutLine;
    }

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    public static TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    public static void refreshData() {
        presenter.refreshData();
    }

    /**
     * Runs the same presenter sequence as initView without initFloatView, with refreshData issued
     * twice before loadPageData.
     */
    public static void reloadAllData() {
        presenter.initData();
        presenter.refreshData();
        presenter.refreshData();
        presenter.loadPageData();
    }

    /**
     * Set by scrollToCurrentClassify and cleared in onDestroyView; true after that call found both
     * a created popup view and a pending push jump.
     */
    public static boolean isTodayVisible = false;

    /**
     * Applies a pending push jump: closes the drop-down, finds the category whose cid, as text,
     * equals the stored push cid, and moves the pager there. Pages are offset by one from the
     * list, so page 0 is used when nothing matches; with cids 5, 7, 9 and a stored "7", the match
     * is index 1 and the pager goes to page 2. If several entries match, the last one wins.
     */
    public static void scrollToCurrentClassify() {
        isTodayVisible = layoutTodayPop != null && IndexActivity.isPushJump;
        if (isTodayVisible) {
            toggleDeployPop(false);
            List<Today_Classify> todayClassifyList = HotSearchStore.todayClassifyList;
            LogUtil.d("push-todayClassifyList-->" + todayClassifyList.size());
            int currentPage = 0;
            if (todayClassifyList != null && todayClassifyList.size() > 0) {
                String cid = PushClassifyPrefs.getPushCid(activity.getApplicationContext());
                for (int i = 0; i < todayClassifyList.size(); i++) {
                    if (("" + todayClassifyList.get(i).getCid()).equals(cid)) {
                        currentPage = i + 1;
                    }
                }
            }
            LogUtil.d("push-currentPage-->" + currentPage);
            // Cleared before the move, so a later call does nothing until IndexActivity sets the
            // flag again.
            IndexActivity.isPushJump = false;
            viewPager.setCurrentItem(currentPage, true);
        }
    }

    /**
     * Used by the grid, where a grid position maps straight to a pager position, without the +1
     * offset used in scrollToCurrentClassify.
     */
    private void selectPage(int position) {
        toggleDeployPop(false);
        viewPager.setCurrentItem(position, true);
    }

    /**
     * Returns true when the back key closed a shown drop-down and false when the drop-down was
     * hidden, leaving the key to the caller; any other key code returns true without doing
     * anything.
     */
    public static boolean onBackKeyPressed(int keyCode, KeyEvent event) {
        boolean isHandle = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (layoutTodayPop.isShown()) {
                toggleDeployPop(false);
            } else {
                isHandle = false;
            }


        }

        return isHandle;
    }

    /**
     * Runs on each open: the presenter fills the grid again and a new listener replaces the old
     * one. A tap switches pages, closes the drop-down and hides the floating button.
     */
    private void setupGridItemClick() {
        presenter.setupClassifyGrid();
        gridTodayDeployPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                selectPage(i);
                relativeFloatBtn.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Records the click with StatAgent, closes the drop-down if it is shown, then lets the
     * presenter open search.
     */
    private void onSearchClick() {
        StatAgent.onEvent(activity, "linear_click_index_to_search", "index_to_search");

        toggleDeployPop(false);
        presenter.openSearch();
    }

    /**
     * The tag is stored in the arguments under the key "tag".
     */
    public static IndexTodayNewsFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexTodayNewsFragment fragment = new IndexTodayNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Opening always runs; closing runs only while layoutTodayPop is shown, so a close on a hidden
     * drop-down leaves the state and the views as they are.
     */
    private static void toggleDeployPop(boolean open) {
        if (open) {//打开弹窗
            deployRotateAnimation.reset();
            deployRotateAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
            imgTodayDeploy.startAnimation(deployRotateAnimation);
            // The layout appears at once on open, but on close it is hidden only when the grid's
            // dismiss animation ends, so the grid can finish animating out first.
            layoutTodayPop.setVisibility(View.VISIBLE);
            popAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_show);
            gridTodayDeployPop.startAnimation(popAnimation);
            tvTodayChoseType.setVisibility(View.VISIBLE);
            popState = 1;
            relativeFloatBtn.setVisibility(View.GONE);
        } else {
            if (layoutTodayPop.isShown()) {//关闭弹窗
                deployRotateAnimation.reset();
                deployRotateAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_180_360);
                imgTodayDeploy.startAnimation(deployRotateAnimation);
                popAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_dismiss);
                gridTodayDeployPop.startAnimation(popAnimation);
                popDismissAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_layout_dismiss);

                // Attached right after startAnimation, before the animation begins, so
                // onAnimationStart still fires and hides the type label at the start of the
                // dismiss.
                popAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        tvTodayChoseType.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        viewPopClose.setClickable(true);
                        layoutTodayPop.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                popState = 0;
            }
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (visibilityCallback != null) {
            visibilityCallback.onVisibilityChanged(false);
        }
        // isVisibleToUser pairs the end call with the start in onVisible.
        if (isVisibleToUser) {
            StatAgent.onPageEnd();
            LogUtil.d("IndexTodayNewsFragment_onInvisible--END-->tab_today");
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initView() {

        // The tab strip is inflated into the bound tab frame, so tabLayout has to be looked up
        // inside that frame.
        tab.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_custom_tab_new, tab, false));
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTabTextSize(13.0F, 13.0F);

        // Needs presenter from initPresenter; the order initData, refreshData, loadPageData
        // matches reloadAllData, followed here by initFloatView.
        presenter.initData();
        presenter.refreshData();
        presenter.loadPageData();
        presenter.initFloatView();
        linearTitleTodayRec.setOnClickListener(this);

        // Reset because popState is static and may still be 1 from an earlier view.
        popState = 0;
        viewPopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleDeployPop(false);
            }
        });

        layoutTodayPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleDeployPop(false);
            }
        });

        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loaded before toggleDeployPop because that method calls reset on
                // deployRotateAnimation, which is otherwise assigned only inside toggleDeployPop
                // itself.
                deployRotateAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
                imgTodayDeploy.setAnimation(deployRotateAnimation);
                // popState picks the direction; a value other than 0 or 1 does nothing.
                if (popState == 0) {
                    setupGridItemClick();
                    toggleDeployPop(true);


                } else if (popState == 1) {
                    toggleDeployPop(false);

                    viewPager.setFocusable(false);
                }
            }
        });


        // Transparent, so the views behind the web view show through.
        web_wg_index_effects.setBackgroundColor(Color.TRANSPARENT);
        web_wg_index_effects.setWebChromeClient(new IndexTodayNewsWebChromeClient(this));
    }

    @Override
    public void initPresenter() {
        // Static, so creating a second fragment redirects all static calls to the newest instance.
        presenter = new HotSearchStore(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the @Bind fields onto the view the base class returns; they are null before this
        // call.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        LogUtil.d("IndexTodayNewsFragment_onCreateView---->");
        return view;
    }

    /**
     * The TodayNewsView getters hand bound views to the presenter and return null after
     * onDestroyView unbinds.
     */
    @Override
    public LinearLayout getLinearIndexTitleLogo() {
        return linearIndexTitleLogo;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The page name is the simple class name plus a suffix; onInvisible ends the page only
        // when isVisibleToUser is true.
        StatAgent.onPageStart(getClass().getSimpleName() + "_首页");
        LogUtil.d("IndexTodayNewsFragment_onVisible--START-->tab_today");

        if (visibilityCallback != null) {
            visibilityCallback.onVisibilityChanged(true);
        }
    }

    @Override
    public TextView getTvTitleTodayHotSearchDesc() {
        return tvTitleTodayHotSearchDesc;
    }


    @Override
    protected void inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Sets rootView and every static view field used by the static methods; the activity is
        // captured here as well, so getHostActivity returns null until this runs.
        rootView = inflater.inflate(R.layout.fragment_index_today, container, false);
        activity = getActivity();
        viewPager = (HackyViewPager) rootView.findViewById(R.id.viewpager);
        layoutTodayPop = (LinearLayout) rootView.findViewById(R.id.layout_today_pop);
        imgTodayDeploy = (ImageView) rootView.findViewById(R.id.img_today_deploy);
        gridTodayDeployPop = (MyGridView) rootView.findViewById(R.id.grid_today_deploy_pop);
        tvTodayChoseType = (TextView) rootView.findViewById(R.id.tv_today_chose_type);
        viewPopClose = rootView.findViewById(R.id.view_pop_close);
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        linearTitleTodayNew = (LinearLayout) rootView.findViewById(R.id.linear_title_today_new);
        viewCutLine = rootView.findViewById(R.id.view_cut_line);
    }

    @Override
    public ImageView getImageTitleTodayLogo() {
        return imageTitleTodayLogo;
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }


    @Override
    public void onDestroyView() {
        // Unbinds the @Bind fields and resets the push cid and isTodayVisible, while the static
        // views from inflateContentView keep their references.
        super.onDestroyView();
        ButterKnife.unbind(this);
        PushClassifyPrefs.setPushCid(activity.getApplicationContext(), "-1");//fragment销毁即将标识置为非跳转
        isTodayVisible = false;
        LogUtil.d("IndexTodayNewsFragment_onDestroyView---->");
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }

    @Override
    public MyGridView getGridTodayDeployPop() {
        return gridTodayDeployPop;
    }

    @Override
    public LinearLayout getLinearFloatClose() {
        return linearFloatClose;
    }

    @Override
    public ImageView getImageFloatContent() {
        return imageFloatContent;
    }

    @Override
    public View getViewCutLineIndicator() {
        return viewCutLineIndicator;
    }

    /**
     * Only linear_title_search_rec, the view wired in initView, leads anywhere; other ids are
     * ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_title_search_rec:
                onSearchClick();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d("IndexTodayNewsFragment_onResume---->");
    }

    /**
     * Returns the static pager, which belongs to whichever instance last ran inflateContentView.
     */
    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public DragFloatView getDragFloatView() {
        return dragFloatViewBase;
    }


    /**
     * Optional; while it is null, visibility changes are not passed on.
     */
    public void setVisibilityCallback(VisibilityCallback visibilityCallback) {
        this.visibilityCallback = visibilityCallback;
    }

    /**
     * Receives true from onVisible after the page start is recorded, and false from onInvisible
     * before the page end is recorded.
     */
    public interface VisibilityCallback {
        void onVisibilityChanged(boolean visible);
    }
}
