/*
 * Shows the personal page: a zoomable header over order, settings, share and update rows, with
 * each clickable row forwarding its click to a PersonalPresenter. The fragment inflates
 * fragment_index_personal and binds its views with ButterKnife. It exposes them to the presenter
 * through the IPersonalView getters, so the presenter can reach the cache size, version and
 * download status views. initView sizes the header, registers click listeners, calls
 * presenter.init, marks the fragment prepared and then tries lazyLoad, which asks the presenter
 * for data once the fragment is both prepared and visible. onVisible and onInvisible report page
 * start and end to two analytics services.
 */
package com.talnevo.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app519951.R;
import com.talnevo.shoppingguide.presenter.fpresenter.PersonalPresenterImpl;
import com.talnevo.shoppingguide.presenter.fpresenter.iface.PersonalPresenter;
import com.talnevo.shoppingguide.ui.fragment.base.BaseFragment;
import com.talnevo.shoppingguide.ui.fragment.iface.IPersonalView;
import com.talnevo.shoppingguide.ui.widget.pullzoomview.PullToZoomScrollViewEx;
import com.talnevo.shoppingguide.util.display.DensityUtil;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * Serves both as the presenter's view and as the single click listener for every row, so onClick
 * tells rows apart by view id.
 */
public class IndexPersonalFragment extends BaseFragment
        implements View.OnClickListener, IPersonalView {

    /**
     * Stores the tag under the "tag" argument key. setArguments is called before the instance is
     * returned, while it is not yet attached, which the fragment API requires.
     */
    public static IndexPersonalFragment newInstance(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexPersonalFragment personalFragment = new IndexPersonalFragment();
        personalFragment.setArguments(bundle);
        return personalFragment;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // The page end is reported only while the fragment counts as visible to the user, matching
        // the start reported in onVisible.
        if (isVisibleToUser) {
            // This page name must match the name given to StatService.onPageStart in onVisible
            // so the start and end pair up.
            StatService.onPageEnd(getActivity().getApplicationContext(), "我的页面");
            // StatAgent's end call takes no page name, unlike its start call in onVisible, which
            // passes the class name plus the page name.
            StatAgent.onPageEnd();
        }
    }

    /**
     * Created in initPresenter with this fragment as its view. initView, lazyLoad and onClick all
     * dereference it, so it must exist before any of them runs.
     */
    private PersonalPresenter presenter;
    /*
    顶部 Logo
     */
    @Bind(R.id.zoom_scroll_view_personal)
    PullToZoomScrollViewEx zoomScrollViewPersonal;
    @Bind(R.id.image_personal_top_logo)//iv top banner
    ImageView imagePersonalTopLogo;
    /*
    订单信息
     */
    @Bind(R.id.linear_to_myorder)//linear layout，我的订单
    LinearLayout linearToMyOrder;
    @Bind(R.id.linear_to_mycar)
    LinearLayout linearToMycar;
    @Bind(R.id.linear_to_logistics)//linear layout,我的物流
    LinearLayout linearToLogistics;
    @Bind(R.id.linear_to_after_sale)//linear layout，退/换/售后
    LinearLayout linearToAfterSale;
    /*
    其它信息
     */
    @Bind(R.id.linear_personal_foot)
    LinearLayout linearPersonalFoot;
    @Bind(R.id.linear_personal_suggestion)
    LinearLayout linearPersonalSuggestion;
    @Bind(R.id.linear_personal_service)
    LinearLayout linearPersonalService;
    /**
     * 关于我们
     */
    @Bind(R.id.linear_personal_about_us)
    LinearLayout linearPersonalAboutUs;
    /**
     * 清除缓存
     */
    @Bind(R.id.linear_personal_clear_cache)
    LinearLayout linearPersonalClearCache;
    @Bind(R.id.tv_personal_cache_size)
    TextView tvPersonalCacheSize;
    /**
     * 分享
     */
    @Bind(R.id.linear_personal_share)
    LinearLayout linearPersonalShare;
    /**
     * 更新
     */
    @Bind(R.id.linear_personal_update_old)
    LinearLayout linearPersonalUpdateOld;
    @Bind(R.id.linear_version_name_old)
    LinearLayout linearVersionNameOld;
    @Bind(R.id.tv_personal_version_name_remind_old)
    TextView tvPersonalVersionNameRemindOld;
    @Bind(R.id.tv_personal_version_name_old)
    TextView tvPersonalVersionNameOld;
    @Bind(R.id.tv_personal_version_name_notification_old)
    TextView tvPersonalVersionNameNotificationOld;
    /**
     * 更新--PRO 版
     */
    @Bind(R.id.linear_personal_update_pro)
    LinearLayout linearPersonalUpdatePro;
    @Bind(R.id.linear_version_name_pro)
    LinearLayout linearVersionNamePro;
    @Bind(R.id.tv_personal_version_name_remind_pro)
    TextView tvPersonalVersionNameRemindPro;
    @Bind(R.id.tv_personal_version_name_pro)
    TextView tvPersonalVersionNamePro;
    @Bind(R.id.tv_personal_version_name_notification_pro)
    TextView tvPersonalVersionNameNotificationPro;
    @Bind(R.id.linear_download_status)
    LinearLayout linearDownloadStatusPro;
    @Bind(R.id.tv_personal_app_update_download_status)
    TextView tv_personal_app_update_download_status;

    /**
     * These getters hand out the bound views unchanged. They return null before ButterKnife.bind
     * runs and again after onDestroyView unbinds, so the presenter should use them only while the
     * view exists.
     */
    @Override
    public TextView getCacheSizeView() {
        return tvPersonalCacheSize;
    }

    @Override
    public LinearLayout getDownloadStatusLayout() {
        return linearDownloadStatusPro;
    }

    @Override
    public TextView getDownloadStatusView() {
        return tv_personal_app_update_download_status;
    }

    @Override
    public LinearLayout getShareLayout() {
        return linearPersonalShare;
    }

    @Override
    public LinearLayout getUpdateOldLayout() {
        return linearPersonalUpdateOld;
    }

    @Override
    public LinearLayout getUpdateProLayout() {
        return linearPersonalUpdatePro;
    }

    @Override
    public TextView getVersionNotificationOldView() {
        return tvPersonalVersionNameNotificationOld;
    }

    @Override
    public TextView getVersionNotificationProView() {
        return tvPersonalVersionNameNotificationPro;
    }

    @Override
    public TextView getVersionOldView() {
        return tvPersonalVersionNameOld;
    }

    @Override
    public TextView getVersionProView() {
        return tvPersonalVersionNamePro;
    }

    @Override
    public TextView getVersionRemindOldView() {
        return tvPersonalVersionNameRemindOld;
    }

    @Override
    public TextView getVersionRemindProView() {
        return tvPersonalVersionNameRemindPro;
    }

    @Override
    public ImageView getTopLogoView() {
        return imagePersonalTopLogo;
    }

    @Override
    public LinearLayout getVersionProLayout() {
        return linearVersionNamePro;
    }

    /*
        上述控件的点击事件
 */
    @Override
    public void onClick(View view) {
        // initView registers this listener on the twelve views listed here. Each of the four order
        // rows calls toShoppingPage with its own fixed code, and each of the four other-info rows
        // calls toPersonalPage. Clear cache, share and the two update rows call their own
        // presenter methods. An id not listed falls through and is ignored.
        switch (view.getId()) {
            case R.id.linear_to_myorder:
                presenter.toShoppingPage(30002);
                break;
            case R.id.linear_to_mycar:
                presenter.toShoppingPage(30001);
                break;
            case R.id.linear_to_logistics:
                presenter.toShoppingPage(30003);
                break;
            case R.id.linear_to_after_sale:
                presenter.toShoppingPage(30004);
                break;
            case R.id.linear_personal_foot:
                presenter.toPersonalPage(20005);
                break;
            case R.id.linear_personal_suggestion:
                presenter.toPersonalPage(20006);
                break;
            case R.id.linear_personal_service:
                presenter.toPersonalPage(20007);
                break;
            case R.id.linear_personal_about_us:// 关于我们
                presenter.toPersonalPage(20008);
                break;
            case R.id.linear_personal_clear_cache://清除缓存
                presenter.clearCache();
                break;
            case R.id.linear_personal_share://分享
                presenter.share();
                break;
            case R.id.linear_personal_update_old://更新
                presenter.updateOld();
                break;
            case R.id.linear_personal_update_pro://PRO 版本
                presenter.updatePro();
                break;
        }
    }

    /*
 数据加载判断
  */

    @Override
    protected void lazyLoad() {
        // Data loads only when both flags hold; otherwise nothing happens. initView calls this
        // right after setting isPrepared, so a fragment that is already visible loads at that
        // point.
        if (isVisible && isPrepared) {
            presenter.loadData();
            isVisible = true;
        }
    }

    /*
    初始化子 View 数据
     */
    @Override
    protected void initView() {
        /*
        设置顶部 Logo 父控件
         */
        ViewGroup.LayoutParams params = imagePersonalTopLogo.getLayoutParams();
        // The logo image's own LayoutParams object is changed in place to full width and 150 dp
        // tall. It is then handed to the zoom view as its header size, so header and image share
        // one params object.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = DensityUtil.dp2px(getActivity(), 150.0);
        zoomScrollViewPersonal.setHeaderLayoutParams(params);
        /*
        添加点击事件
         */
        linearToMyOrder.setOnClickListener(this);//我的订单
        linearToMycar.setOnClickListener(this);
        linearToLogistics.setOnClickListener(this);//我的物流
        linearToAfterSale.setOnClickListener(this);//退／换／售后
        linearPersonalFoot.setOnClickListener(this);
        linearPersonalSuggestion.setOnClickListener(this);
        linearPersonalService.setOnClickListener(this);
        linearPersonalAboutUs.setOnClickListener(this);
        linearPersonalClearCache.setOnClickListener(this);
        linearPersonalShare.setOnClickListener(this);
        linearPersonalUpdateOld.setOnClickListener(this);
        linearPersonalUpdatePro.setOnClickListener(this);
        // Runs after the listeners are set and before isPrepared, so the lazyLoad call below
        // always meets an initialised presenter.
        presenter.init();
        // Set before lazyLoad so that call can pass its check.
        isPrepared = true;
        lazyLoad();
    }


    /*
     Butterknife 中使用 Bind 注入控件
      */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding runs on the view returned by super, through IndexPersonalFragment$$ViewBinder.
        // It throws if any bound id is missing from that layout, and every @Bind field stays null
        // until it returns.
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // 绑定 ButterKnife
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    /*
       创建界面 View
       */
    @Override
    protected void inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the view is not added to container here; the fragment manager
        // adds the view that onCreateView returns.
        rootView = inflater.inflate(R.layout.fragment_index_personal, container, false);
    }

    /*
       释放 ButterKnife
        */
    @Override
    public void onDestroyView() {
        // After unbinding, every @Bind field is null, so the IPersonalView getters return null
        // until the view is created again.
        super.onDestroyView();
        // 解绑 ButterKnife
        ButterKnife.unbind(this);
    }

    // true for every key except the back key
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return true;
    }

    @Override
    public void initPresenter() {
        // Passes this fragment as the IPersonalView, giving the presenter the view getters and
        // getHostActivity.
        presenter = new PersonalPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        // Null while the fragment is not attached to an activity, as getActivity is.
        return getActivity();
    }

    @Override
    protected void onVisible() {
        super.onVisible();//百度 数据
        // Unlike the end in onInvisible, the start is reported without checking isVisibleToUser.
        StatService.onPageStart(getActivity().getApplicationContext(), "我的页面");
        // For this class the StatAgent name becomes "IndexPersonalFragment_我的页面"; a subclass would
        // report its own simple name instead.
        StatAgent.onPageStart(this.getClass().getSimpleName() + "_" + "我的页面");
    }
}
