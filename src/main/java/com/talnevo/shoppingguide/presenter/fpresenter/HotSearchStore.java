/*
 * Fetches home/today and spreads the answer over the today tab. The classify list, hot words and
 * banners go into static lists that other code reads, and the assigned hot word fills the search
 * hint. The first answer also builds the floating ad and the pager's pages. initData starts the
 * first fetch and refreshData later ones; loadPageData may be called before the first answer and
 * then waits for it through the loading and pagesWanted flags. setupClassifyGrid and the pager
 * share titles, so the grid's item order follows the pages.
 */
package com.talnevo.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;

import com.dataoke.shoppingguide.app519951.R;
import com.talnevo.shoppingguide.adapter.BaseChildFragmentAdapter;
import com.talnevo.shoppingguide.model.TodayData;
import com.talnevo.shoppingguide.model.db.Goods_Search_Hot_New;
import com.talnevo.shoppingguide.model.db.Today_Classify;
import com.talnevo.shoppingguide.model.ApiResponse;
import com.talnevo.shoppingguide.network.ApiClient;
import com.talnevo.shoppingguide.network.RequestSigner;
import com.talnevo.shoppingguide.ui.activity.GoodsSearchProActivity;
import com.talnevo.shoppingguide.ui.fragment.IndexTodayCategoryFragment;
import com.talnevo.shoppingguide.ui.fragment.IndexTodayNewsArrivalFragment;
import com.talnevo.shoppingguide.ui.fragment.base.BaseFragment;
import com.talnevo.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.talnevo.shoppingguide.ui.fragment.iview.TodayNewsView;
import com.talnevo.shoppingguide.ui.widget.tablayout.TabIndicator;
import com.talnevo.shoppingguide.util.picload.PicLoader;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter of the today tab: classify pages, hot search words, classify grid and floating ad.
 */
public class HotSearchStore {

    /**
     * Replaced, not filled, on each answer, so code that holds an earlier list keeps the old
     * contents.
     */
    public static List<Today_Classify> todayClassifyList = new ArrayList<>();
    public static List<Goods_Search_Hot_New> hotSearchList = new ArrayList<>();
    /** Today's banner images, above the new arrivals list; refreshed in place. */
    public static final List<String> bannerList = new ArrayList<>();

    private final TodayNewsView view;
    /** The page titles: the new arrivals page, then one per classify. */
    private final List<String> titles = new ArrayList<>();
    private String floatAd;
    /** initData's answer is awaited; loadPageData builds the pages when it comes. */
    private boolean loading;
    /**
     * Set by loadPageData, so that show builds the pages if they were asked for before the first
     * answer.
     */
    private boolean pagesWanted;

    public HotSearchStore(TodayNewsView view) {
        this.view = view;
    }

    /** Loads the classify list, hot words, banners and float ad, then the pages asked for. */
    public void initData() {
        loading = true;
        load(true);
    }

    /**
     * Loads the classify list, hot words and banners again; the pages stay. While initData's
     * answer is awaited it brings the same data, so nothing more is asked.
     */
    public void refreshData() {
        // While the first fetch is still awaited, a second one is skipped.
        if (!loading) {
            load(false);
        }
    }

    private void load(final boolean first) {
        Activity activity = view.getHostActivity();
        ApiClient.getService(ApiClient.BASE_URL)
                .getToday(RequestSigner.sign(RequestSigner.params("home/today"), activity))
                .map(ApiResponse::data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> show(data, first), error -> {
                    // Only a failed first fetch shows the error layout; a failed refresh leaves
                    // the screen as it is. loading is cleared so that refreshData and loadPageData
                    // can run again.
                    if (first) {
                        loading = false;
                        view.getLinearErrorReload().setVisibility(View.VISIBLE);
                        view.getLinearErrorReload().findViewById(R.id.btn_error_reload)
                                .setOnClickListener(v -> IndexTodayNewsFragment.reloadAllData());
                    }
                });
    }

    private void show(TodayData data, boolean first) {
        todayClassifyList = data.getClassify();
        hotSearchList = data.getHot_words();
        // Cleared and refilled rather than replaced, because the field is final; anyone holding it
        // sees the new banners.
        bannerList.clear();
        bannerList.addAll(data.getBanners());
        Goods_Search_Hot_New hotSearch = assignedHotSearch();
        if (hotSearch != null) {
            view.getTvTitleTodayHotSearchDesc().setText(hotSearch.getName());
        }
        // The float ad and the pages come from the first answer only; refreshes change the lists
        // and the hint but not the pages.
        if (first) {
            loading = false;
            view.getLinearErrorReload().setVisibility(View.GONE);
            floatAd = data.getFloat_ad();
            initFloatView();
            if (pagesWanted) {
                loadPageData();
            }
        }
    }

    /** The hot word marked for the search box (the last one with assign 1), or null. */
    private static Goods_Search_Hot_New assignedHotSearch() {
        // Words with assign 0, 1, 1 give the third one. No word with 1, or no words at all, gives
        // null, and openSearch then passes that null on.
        Goods_Search_Hot_New assigned = null;
        for (Goods_Search_Hot_New hotSearch : hotSearchList) {
            if (hotSearch.getAssign() == 1) {
                assigned = hotSearch;
            }
        }
        return assigned;
    }

    /** Fills the pager, new arrivals first, then one page per classify, titled in the tab strip. */
    public void loadPageData() {
        pagesWanted = true;
        // Before the first answer there are no classifies yet; show calls back here when the
        // answer comes.
        if (loading) {
            return;
        }
        BaseFragment fragment = view.getFragment();
        List<BaseFragment> pages = new ArrayList<>();
        List<TabIndicator> tabs = new ArrayList<>();
        // Cleared so that a rebuild doesn't add the titles twice.
        titles.clear();
        titles.add(view.getHostActivity().getString(R.string.today_new));
        pages.add(IndexTodayNewsArrivalFragment.newInstance("today_new", fragment));
        for (Today_Classify classify : todayClassifyList) {
            titles.add(classify.getTitle());
            pages.add(IndexTodayCategoryFragment.newInstance(classify.getTitle(), classify.getCid()));
        }
        for (String title : titles) {
            TabIndicator tab = new TabIndicator();
            tab.setTitle(title);
            tabs.add(tab);
        }
        BaseChildFragmentAdapter adapter = new BaseChildFragmentAdapter(fragment.getChildFragmentManager(),
                view.getHostActivity());
        // The adapter gets a copy, so later changes to titles don't alter the pages it already
        // has.
        adapter.setData(new ArrayList<>(titles), pages);
        view.getViewPager().setAdapter(adapter);
        view.getTabLayout().setViewPager(view.getViewPager(), tabs);
        // Called only after the pager has its adapter and tabs.
        IndexTodayNewsFragment.scrollToCurrentClassify();
    }

    /** Fills the popup grid with the page titles, so grid item i is page i. */
    public void setupClassifyGrid() {
        view.getGridTodayDeployPop().setAdapter(
                new ArrayAdapter<>(view.getHostActivity(), R.layout.item_today_classify_grid, titles));
    }

    /** Opens the search page with the assigned hot word. */
    public void openSearch() {
        Intent intent = new Intent(view.getHostActivity(), GoodsSearchProActivity.class);
        intent.putExtra("intent_search_data_from", assignedHotSearch());
        view.getHostActivity().startActivity(intent);
    }

    /** Its close button hides the floating ad, which shows once the ad's image address is known. */
    public void initFloatView() {
        view.getLinearFloatClose().setOnClickListener(v -> view.getDragFloatView().setVisibility(View.GONE));
        // The close button is wired even when there is no ad; the ad view shows only once floatAd
        // has an address.
        if (floatAd != null) {
            PicLoader.loadImage(view.getHostActivity(), floatAd, view.getImageFloatContent());
            view.getDragFloatView().setVisibility(View.VISIBLE);
        }
    }
}
