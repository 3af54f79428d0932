/*
 * Shows a two-level category browser: a vertical tab strip of top-level categories, a vertical
 * pager with one grid page per category, and a search bar prefilled with a hot keyword.
 * inflateContentView finds the tab strip and pager and marks the fragment prepared. lazyLoad then
 * fills the search bar and, on the first visible load, runs loadCategories, which installs an
 * empty pager adapter and requests the category tree. The main-thread callback turns each response
 * entry into one tab and one page at the same index, and setListeners relies on that to keep them
 * in step. A failure shows a reload panel, whose button, like onRefresh, repeats the request.
 */
package com.talnevo.shoppingguide.ui.fragment.index.category1;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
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
import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app519951.R;
import com.talnevo.shoppingguide.network.ApiClient;
import com.talnevo.shoppingguide.network.RequestSigner;
import com.talnevo.shoppingguide.model.db.Goods_Search_Hot_New;
import com.talnevo.shoppingguide.presenter.fpresenter.HotSearchStore;
import com.talnevo.shoppingguide.ui.activity.GoodsSearchProActivity;
import com.talnevo.shoppingguide.ui.fragment.base.BaseFragment;
import com.talnevo.shoppingguide.ui.fragment.index.category.util.DimenUtil;
import com.talnevo.shoppingguide.ui.fragment.index.category.util.StringUtil;
import com.talnevo.shoppingguide.ui.fragment.index.category.bean.CategoryLevel2;
import com.talnevo.shoppingguide.ui.fragment.index.category.bean.ResponseCategoryPro;
import com.talnevo.shoppingguide.ui.fragment.index.category1.adapter.CategoryLevel1Adapter;
import com.talnevo.shoppingguide.ui.fragment.index.category1.adapter.CategoryLevel2FgAdapter;
import com.talnevo.shoppingguide.ui.fragment.index.category1.bean.CategoryLevel1;
import com.talnevo.shoppingguide.ui.fragment.index.category1.bean.CategoryLevel2Base;
import com.talnevo.shoppingguide.ui.fragment.index.category1.widget.VerticalViewPager;
import com.talnevo.shoppingguide.ui.fragment.index.category1.widget.verticaltablayout.VerticalTabItem;
import com.talnevo.shoppingguide.ui.fragment.index.category1.widget.verticaltablayout.VerticalTabLayout;
import com.talnevo.shoppingguide.util.display.DensityUtil;
import com.talnevo.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.agent.StatAgent;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description :主页超级分类
 */

public class IndexCategoryPro1Fg extends BaseFragment implements View.OnClickListener,
        OnRefreshListener {

    /**
     * The generated ViewBinder sets these fields in onCreateView and nulls them in onDestroyView.
     * The async callbacks test linearLoading or linearErrorReload for null to detect that
     * teardown.
     */
    @Bind(R.id.relative_search_keyword_bac)
    RelativeLayout relativeSearchKeywordBac;
    @Bind(R.id.tv_search_keyword)
    TextView tvSearch;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.linear_category_base)
    LinearLayout linearCategoryBase;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;


    /**
     * Found by hand in inflateContentView rather than bound, so unbind leaves these set.
     */
    VerticalTabLayout tabLayout;
    VerticalViewPager viewPager;
    /**
     * Captured in inflateContentView and used as the context for the page margin, the tab adapter
     * and the search intent.
     */
    FragmentActivity activity;

    /**
     * Recreated by each loadCategories call before the request is sent. setContent fills it when
     * the response arrives, and it stays empty if the request fails.
     */
    CategoryLevel2FgAdapter categoryAdapter;

    /**
     * The keyword shown in the search bar and passed to the search screen. loadSearchKeyword
     * replaces it on every run with a list entry or a fresh empty object.
     */
    Goods_Search_Hot_New hotSearch;

    /**
     * The Bundle is empty, and nothing in this class reads arguments.
     */
    public static IndexCategoryPro1Fg newInstance() {
        Bundle args = new Bundle();
        IndexCategoryPro1Fg fragment = new IndexCategoryPro1Fg();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 读取指定的搜索热词
     */
    private void loadSearchKeyword() {
        // Reads the list shared through HotSearchStore. It must be non-null here, because size()
        // is called on it for the log line.
        List<Goods_Search_Hot_New> hotSearchList = HotSearchStore.hotSearchList;
        LogUtil.debug("IndexCatoryPro1Fg-hotSearchList-->" + hotSearchList.size());
        hotSearch = new Goods_Search_Hot_New();
        // Each match overwrites the previous one, so the last entry with assign 1 wins; flags
        // 0,1,0,1 select the fourth entry. With no match, hotSearch stays a new empty object and
        // the bar shows that object's name.
        for (Goods_Search_Hot_New goodsSearchHot : hotSearchList) {
            if (goodsSearchHot.getAssign() == 1) {
                hotSearch = goodsSearchHot;
            }
        }
        tvSearch.setText(hotSearch.getName());
    }

    @Override
    protected void lazyLoad() {
        // Runs only once the fragment is shown and inflateContentView has set isPrepared. Before
        // that, tabLayout and viewPager may not be assigned yet.
        if (!isVisible || !isPrepared) {
            return;
        }
        loadSearchKeyword();
        //已经加载过一次就不再从网络加载数据
        if (viewPager.getAdapter() == null) {
            // loadCategories sets the adapter before the request returns, so even a failed load
            // stops later lazyLoad calls from retrying. After that, retries come only from the
            // reload button or onRefresh.
            loadCategories();
        }
    }

    private void setListeners() {
        /**
         * 分类1的标签栏监听事件
         *
         */
        tabLayout.addOnTabChangeListener(new VerticalTabLayout.OnTabChangeListener() {
            @Override
            public void onTabSelected(VerticalTabItem tabView, int position) {
                // Tab index and page index match because loadCategories builds exactly one tab and
                // one page per response entry, in the same order.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselected(VerticalTabItem tabView, int position) {

            }
        });
        /**
         * ViewPager切换页面监听
         */
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step when the user swipes the pager instead of tapping a
                // tab.
                tabLayout.setTabSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 加载分类栏目
     */
    private void loadCategories() {
        // Shows the spinner and hides the category area, then installs a fresh empty adapter for
        // the pager to fill. This also drops any content from an earlier load.
        linearLoading.setVisibility(View.VISIBLE);
        linearCategoryBase.setVisibility(View.INVISIBLE);
        //二级分类内容列表
        List<CategoryLevel2Base> level2BaseDatas = new ArrayList<>();
        categoryAdapter = new CategoryLevel2FgAdapter(getChildFragmentManager(), level2BaseDatas);
        viewPager.setAdapter(categoryAdapter);
        // Adjacent pages are separated by an 80dp gap painted white.
        viewPager.setPageMargin(DensityUtil
                .dp2px(activity.getApplicationContext(), 80.0));
        viewPager
                .setPageMarginDrawable(new ColorDrawable(activity.getResources()
                        .getColor(R.color.color_white)));
        // Hides any error panel left from an earlier failed attempt, which matters when this runs
        // from the reload button.
        linearErrorReload.setVisibility(View.GONE);
        Map<String, Object> paramsCategoryPro = new HashMap<>();
        //超级分类传入参数r
        paramsCategoryPro.put("r", RequestSigner.encode("home/agg-class"));
        //传值固定为0
        paramsCategoryPro.put("type", RequestSigner.encode("0"));
        // The request runs on the IO scheduler and both callbacks run on the main thread, so they
        // can update views directly.
        ApiClient.getService("http://mapi.example/")
                .getCategoryPro(RequestSigner.sign(paramsCategoryPro, getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseCategoryPro>() {
                    @Override
                    public void call(ResponseCategoryPro responseCategoryPro) {
                        // A null response goes to the error panel, the same as a network failure.
                        if (null != responseCategoryPro) {
                            LogUtil.debug("IndexCategoryProFragment--call---->" + responseCategoryPro.getStatus());
                            // 分类一级标题列表,二级标题列表，一级联动二级网格列表
                            List<ResponseCategoryPro.DataBean> data = responseCategoryPro.getData();
                            List<CategoryLevel1> categoryLevel1Data = new ArrayList<>();
                            List<CategoryLevel2Base> level2BaseDatas = new ArrayList<>();
                            // Each entry yields one tab and one page. For example, an entry named
                            // Food with a banner and three sub-classes gives its page five
                            // members: a header (item type 4), a banner (type 2) and three grid
                            // cells (type 1), all with parentPosition set to the entry's index.
                            for (int i = 0; i < data.size(); i++) {
                                ResponseCategoryPro.DataBean bean = data.get(i);
                                CategoryLevel1 categoryLevel1 = new CategoryLevel1();
                                //分类1级
                                categoryLevel1.setC_id(bean.getCid());
                                categoryLevel1.setTitle(bean.getName());
                                categoryLevel1Data.add(categoryLevel1);
                                String name = bean.getName();
                                //一个一级分类联动网格列表的基类
                                CategoryLevel2Base base = new CategoryLevel2Base();
                                List<CategoryLevel2> categoryLevel2Members = new ArrayList<>();
                                //分类框栏目
                                if (!StringUtil.isEmpty(name)) {
                                    //一级联动列表的CID
                                    base.setC_id(bean.getCid());
                                    //一级联动列表的分类名称
                                    base.setC_name(name);
                                    //二级网格的第一行大分类栏
                                    CategoryLevel2 categoryLevel2Head = new CategoryLevel2();
                                    categoryLevel2Head.setParentPosition(i);
                                    categoryLevel2Head.setC_id(bean.getCid());
                                    categoryLevel2Head.setItem_type(4);
                                    categoryLevel2Head.setTitle(bean.getName());
                                    categoryLevel2Head.setJump_type(bean.getJump_type());
                                    categoryLevel2Head.setJump_value(bean.getJump_value());
                                    categoryLevel2Members.add(categoryLevel2Head);
                                }
                                String banner = bean.getBanner();
                                //大广告Banner
                                if (!StringUtil.isEmpty(banner)) {
                                    CategoryLevel2 categoryLevel2Banner = new CategoryLevel2();
                                    categoryLevel2Banner.setParentPosition(i);
                                    categoryLevel2Banner.setC_id(bean.getCid());
                                    categoryLevel2Banner.setItem_type(2);
                                    categoryLevel2Banner.setTitle(bean.getName());
                                    categoryLevel2Banner.setPic(banner);
                                    categoryLevel2Banner.setJump_type(bean.getJump_type());
                                    categoryLevel2Banner.setJump_value(bean.getJump_value());
                                    categoryLevel2Members.add(categoryLevel2Banner);
                                }
                                //二级分类网格列表
                                List<CategoryLevel2> categoryLevel2List = new ArrayList<>();
                                List<ResponseCategoryPro.DataBean.SubClassBean> subClass = bean.getSub_class();
                                // Grid cells take the parent's cid together with the sub-class's
                                // own name, icon and jump target.
                                for (ResponseCategoryPro.DataBean.SubClassBean subClassBean : subClass) {
                                    CategoryLevel2 categoryLevel2 = new CategoryLevel2();
                                    categoryLevel2.setParentPosition(i);
                                    categoryLevel2.setC_id(bean.getCid());
                                    categoryLevel2.setItem_type(1);
                                    categoryLevel2.setTitle(subClassBean.getName());
                                    categoryLevel2.setPic(subClassBean.getIcon());
                                    categoryLevel2.setJump_type(subClassBean.getJump_type());
                                    categoryLevel2.setJump_value(subClassBean.getJump_value());
                                    categoryLevel2Members.add(categoryLevel2);
                                }
                                base.setCategoryLevel2(categoryLevel2Members);
                                level2BaseDatas.add(base);
                            }
                            // An answer that comes after onDestroyView() has unbound the views has
                            // nothing left to show in.
                            if (linearLoading == null) {
                                return;
                            }
                            // Swaps the spinner for the category area before the tabs and pages
                            // are filled.
                            linearLoading.setVisibility(View.GONE);
                            linearCategoryBase.setVisibility(View.VISIBLE);
                            //设置一级目录
                            setTabs(categoryLevel1Data);
                            // 设置内容
                            setContent(level2BaseDatas);
                        } else {
                            showErrorReload();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A network or parsing failure shows the reload panel and logs the error.
                        showErrorReload();
                        LogUtil.debug("IndexCategoryProFragment_call---HTTP_ERROR->异常");
                        LogUtil.error("IndexCategoryProFragment_call---HTTP_ERROR->" + throwable.toString());

                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * 加载失败
     */
    private void showErrorReload() {
        // ButterKnife.unbind in onDestroyView() nulls all bound fields together. Checking this one therefore
        // keeps a late failure from touching views after teardown.
        if (linearErrorReload != null) {
            // Hides the spinner but leaves the category area invisible, as loadCategories set it.
            linearLoading.setVisibility(View.GONE);
            linearErrorReload.setVisibility(View.VISIBLE);
//            点击重加载
            btnErrorReload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadCategories();
                }
            });
        }
    }

    /**
     * 给TabLayout设置数据
     *
     * @param categoryLevel1Data 一级分类标题列表
     */
    public void setTabs(List<CategoryLevel1> categoryLevel1Data) {
        // Every tab is 45dp tall, and the tab adapter receives the first-level titles in response
        // order.
        tabLayout.setTabHeight(DimenUtil.dpToPx(45.0F));
        CategoryLevel1Adapter levelAdapter = new CategoryLevel1Adapter(activity, categoryLevel1Data);
        tabLayout.setTabAdapter(levelAdapter);
    }

    /**
     * 给ViewPager设置数据
     *
     * @param categoryLevel2BaseDatas 二级分类内容，其中一个一级分类参与组成{@link CategoryLevel2Base}
     */
    public void setContent(List<CategoryLevel2Base> categoryLevel2BaseDatas) {
        // loadCategories sets categoryAdapter before the request is sent, so it is present on a
        // normal response. The check covers calls made before any load.
        if (null != categoryAdapter) {
            categoryAdapter.setData(categoryLevel2BaseDatas);
        }
    }

    @Override
    protected void initView() {
        //热词搜索
        relativeSearchKeywordBac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, GoodsSearchProActivity.class);
                Bundle bundle = new Bundle();
                // A null hotSearch, or a null or empty name, takes the fallback branch.
                if (hotSearch != null && hotSearch.getName() != null && !hotSearch.getName().equals("")) {
                    //关键字非空
                    bundle.putSerializable("intent_search_data_from", hotSearch);
                } else {
                    // The fallback is stored in hotSearch, so later clicks find a non-empty name
                    // and reuse it. Its assign is 1, the flag loadSearchKeyword looks for.
                    hotSearch = new Goods_Search_Hot_New();
                    hotSearch.setDescribe("搜索");
                    hotSearch.setName("搜索");
                    hotSearch.setType(0);
                    hotSearch.setAssign(1);
                    bundle.putSerializable("intent_search_data_from", hotSearch);
                }
                intent.putExtras(bundle);
                LogUtil.debug("IndexTodayFgPresenter_intentSearchPage-intent--getDescribe->" + hotSearch.getDescribe()
                );
                LogUtil.debug("IndexTodayFgPresenter_intentSearchPage-intent--getName->" + hotSearch.getName()
                );
                activity.startActivity(intent);

            }
        });
        // setListeners reads tabLayout and viewPager, so both must already be assigned when this
        // runs.
        setListeners();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh reloads the categories unconditionally, unlike lazyLoad, which loads
        // only while the pager has no adapter.
        loadCategories();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // tabLayout, viewPager and activity are not bound, so they keep their values past this
        // call.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The bound fields stay null until bind runs on the view the base class returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated into rootView without being attached to container.
        rootView = inflater.inflate(R.layout.fragment_index_category_pro1, container, false);
        tabLayout = (VerticalTabLayout) rootView.findViewById(R.id.tab_layout_category_level1);
        viewPager = (VerticalViewPager) rootView.findViewById(R.id.vertical_viewpager_category_level1);
        // setTabs and setContent read activity and the views set here.
        activity = getActivity();
        // Setting isPrepared before calling lazyLoad lets the load start now if the fragment is
        // already visible. Otherwise the load waits for a later lazyLoad.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Page end is reported only while isVisibleToUser is set, so it pairs with the start in
        // onVisible.
        if (isVisibleToUser) {
            StatService.onPageEnd(getActivity().getApplicationContext(), "超级分类");
            StatAgent.onPageEnd();

        }

    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Starts page timing in both statistics services under the same page label that
        // onInvisible ends.
        StatService.onPageStart(getActivity().getApplicationContext(), "超级分类");
        StatAgent.onPageStart(getClass().getSimpleName() + "超级分类");
    }
}
