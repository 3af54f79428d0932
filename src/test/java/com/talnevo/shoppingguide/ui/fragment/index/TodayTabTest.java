/*
 * Robolectric tests that host IndexTodayNewsFragment in a bare FragmentActivity and drive it
 * against TestServer. host() commits the fragment synchronously. Each test then waits for the
 * pager to hold seven pages, because every page comes from the server's answer. page() picks the
 * child fragment of a given type that is user-visible, so it follows whichever pager item is
 * current. The pager, the float counter views, IndexActivity.isPushJump and the
 * "shoppingguide.api" property are static or process-wide, so every test sets them before use.
 */
package com.talnevo.shoppingguide.ui.fragment.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import com.talnevo.shoppingguide.TestServer;
import com.talnevo.shoppingguide.adapter.GoodsListAdapter;
import com.talnevo.shoppingguide.adapter.holder.TodayCategoryListHeader2VH;
import com.talnevo.shoppingguide.adapter.holder.XbtjFooterVH;
import com.talnevo.shoppingguide.adapter.holder.XbtjHeaderVH;
import com.talnevo.shoppingguide.cache.prefs.PushClassifyPrefs;
import com.talnevo.shoppingguide.model.db.Goods_Search_Hot_New;
import com.talnevo.shoppingguide.presenter.apresenter.YesterdayPresenter;
import com.talnevo.shoppingguide.ui.activity.GoodsSearchProActivity;
import com.talnevo.shoppingguide.ui.activity.IndexActivity;
import com.talnevo.shoppingguide.ui.fragment.IndexTodayCategoryFragment;
import com.talnevo.shoppingguide.ui.fragment.IndexTodayNewsArrivalFragment;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.plugins.RxJavaHooks;

/**
 * The today tab's jobs through IndexTodayNewsFragment hosted in an activity, with the server
 * stand-in: HotSearchStore's pager and popup, the new arrivals list and a classify list.
 */
@RunWith(RobolectricTestRunner.class)
public class TodayTabTest {

    /**
     * Built fresh by host() in each test; shadowOf(activity) reads the intents its fragments
     * start.
     */
    private FragmentActivity activity;
    private IndexTodayNewsFragment today;

    /**
     * Clears the push flag so that only the push test sees the pager jump to a pushed classify; a
     * leftover true would move the pager off page 0.
     */
    @Before
    public void start() {
        TestServer.start();
        IndexActivity.isPushJump = false;
    }

    /**
     * Calling TestServer.start() again points "shoppingguide.api" back at the working server, as
     * the reload test in IndexCategoryPro1FgTest relies on. A test that left a "missing/" path
     * would otherwise fail every later load.
     */
    @After
    public void restoreServer() {
        TestServer.start();
    }

    /**
     * commitNow runs the add at once, so the fragment's views and its first load exist when host()
     * returns.
     */
    private void host() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        today = IndexTodayNewsFragment.newInstance("today");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, today).commitNow();
    }

    /**
     * Gives 0 while the pager has no adapter, so an await on the page count stays false instead of
     * throwing before the server answers.
     */
    private int pages() {
        return IndexTodayNewsFragment.viewPager.getAdapter() == null ? 0 : IndexTodayNewsFragment.viewPager.getAdapter().getCount();
    }

    /**
     * The pager keeps neighbouring pages alive too, so the user-visible hint is what singles out
     * the shown one. If no fragment of the type is visible, an AssertionError names the type.
     */
    private <T extends Fragment> T page(Class<T> type) {
        for (Fragment f : today.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getUserVisibleHint()) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static GoodsListAdapter goods(RecyclerView list) {
        return (GoodsListAdapter) list.getAdapter();
    }

    @Test
    public void hotSearchStoreFillsTitlePagerPopupSearchAndFloatAd() {
        host();
        TestServer.await(() -> pages() == 7);
        assertEquals("Chocolate", today.tvTitleTodayHotSearchDesc.getText().toString());
        assertEquals("New today", IndexTodayNewsFragment.viewPager.getAdapter().getPageTitle(0));
        assertEquals("Women", IndexTodayNewsFragment.viewPager.getAdapter().getPageTitle(1));

        assertEquals(View.VISIBLE, today.dragFloatViewBase.getVisibility());
        // The close control hides the whole float-ad container, not only the ad inside it.
        today.linearFloatClose.performClick();
        assertEquals(View.GONE, today.dragFloatViewBase.getVisibility());

        today.linearTitleTodayRec.performClick();
        // The title row opens the search screen with the hot word as a serialized
        // Goods_Search_Hot_New, the same extra the search page reads when it opens.
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsSearchProActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("Chocolate", ((Goods_Search_Hot_New) search.getSerializableExtra("intent_search_data_from")).getName());

        today.linearTodayDeploy.performClick();
        View pop = today.getView().findViewById(com.dataoke.shoppingguide.app519951.R.id.layout_today_pop);
        assertEquals(View.VISIBLE, pop.getVisibility());
        assertEquals(7, today.getGridTodayDeployPop().getAdapter().getCount());
        assertEquals("Beauty", today.getGridTodayDeployPop().getAdapter().getItem(3));
        // A null view is enough here; only the position picks the page.
        today.getGridTodayDeployPop().performItemClick(null, 3, 3);
        assertEquals(3, IndexTodayNewsFragment.viewPager.getCurrentItem());
    }

    @Test
    public void arrivalListsTodayThenAddsYesterdayAndRefreshesWithTheParent() {
        host();
        TestServer.await(() -> pages() == 7);
        RecyclerView list = page(IndexTodayNewsArrivalFragment.class).getRecyclerView();
        // The first page holds 10 goods; two more scrolls bring 20 and then 24, so the server has
        // 24 goods for today and the third page is short (4).
        TestServer.await(() -> goods(list).getGoods().size() == 10);
        assertEquals(YesterdayPresenter.day(0), goods(list).getGoods().get(0).getDate());
        // Adapter position 0 is the banner header, so goods sit at positions 1 to 24.
        assertTrue(list.findViewHolderForAdapterPosition(0) instanceof XbtjHeaderVH);
        // three images, and for the loop a copy of the last before the first and of the first after the last
        assertEquals(3 + 2, ((XbtjHeaderVH) list.findViewHolderForAdapterPosition(0)).banner.getAdapter().getCount());

        list.scrollToPosition(goods(list).getItemCount() - 1);
        TestServer.await(() -> goods(list).getGoods().size() == 20);
        list.scrollToPosition(goods(list).getItemCount() - 1);
        TestServer.await(() -> goods(list).getGoods().size() == 24);
        // Counts every Observable subscribed while the hook is set, so a request started by the
        // fourth scroll would show up as a count above 0.
        AtomicInteger requests = new AtomicInteger();
        RxJavaHooks.setOnObservableStart((observable, onSubscribe) -> {
            requests.incrementAndGet();
            return onSubscribe;
        });
        list.scrollToPosition(goods(list).getItemCount() - 1);
        // Runs the scroll callbacks posted to the main looper while the hook is still set;
        // resetting first would miss any request they start.
        shadowOf(Looper.getMainLooper()).idle();
        // Must be reset before the assertions, because a failed assert would otherwise leave the
        // hook installed for other tests.
        RxJavaHooks.reset();
        assertEquals(0, requests.get());
        // Position 25 is header (1) + 24 goods, so the footer comes right after the last of
        // today's goods and appears only once the day is exhausted.
        assertTrue(list.findViewHolderForAdapterPosition(25) instanceof XbtjFooterVH);
        ((XbtjFooterVH) list.findViewHolderForAdapterPosition(25)).yesterdayButton.performClick();
        // Yesterday's goods are appended (24 + 10 = 34) rather than replacing today's; the first
        // appended one, at index 24, carries day(1).
        TestServer.await(() -> goods(list).getGoods().size() == 34);
        assertEquals(YesterdayPresenter.day(1), goods(list).getGoods().get(24).getDate());

        // Emptying the title first means the await below can only pass once the hot search has
        // been reloaded, not on the old text.
        today.tvTitleTodayHotSearchDesc.setText("");
        // A refresh of the arrival page drops the extra pages (back to 10 goods) and also makes
        // the parent fetch its hot search again.
        page(IndexTodayNewsArrivalFragment.class).onRefresh();
        TestServer.await(() -> goods(list).getGoods().size() == 10
                && today.tvTitleTodayHotSearchDesc.getText().length() > 0);
    }

    @Test
    public void categoryPageListsItsClassifyAndItsSortBarReloadsInOrder() {
        host();
        TestServer.await(() -> pages() == 7);
        IndexTodayNewsFragment.viewPager.setCurrentItem(1, false);
        IndexTodayCategoryFragment women = page(IndexTodayCategoryFragment.class);
        RecyclerView list = women.getRecyclerGoodsList();
        TestServer.await(() -> list.getAdapter() != null && goods(list).getGoods().size() == 10);
        assertEquals(19.9, goods(list).getGoods().get(0).getPrice(), 0);
        TodayCategoryListHeader2VH header = (TodayCategoryListHeader2VH) list.findViewHolderForAdapterPosition(0);
        // Child 3 of the sort bar gives a different first good (5.9 against 19.9 in the default
        // order).
        header.goodsListOrderByView.getChildAt(3).performClick();
        // The loading layout is shown synchronously on the click, before any answer arrives.
        assertEquals(View.VISIBLE, women.getLoadingLayout().getVisibility());
        TestServer.await(() -> women.getLoadingLayout().getVisibility() == View.GONE);
        assertEquals(5.9, goods(list).getGoods().get(0).getPrice(), 0);

        // The float counter and its to-top button are static views of IndexTodayNewsFragment
        // shared by every classify page. After scrolling, the total reads the 10 goods loaded, and
        // the button shows until the list is back at the top.
        list.scrollToPosition(10);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("10", IndexTodayNewsFragment.getTvFloatBtnNumTotal().getText().toString());
        assertEquals(View.VISIBLE, IndexTodayNewsFragment.getRelativeFloatBtn().getVisibility());
        IndexTodayNewsFragment.getLinearFloatBtnToTop().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, IndexTodayNewsFragment.getRelativeFloatBtn().getVisibility());
    }

    @Test
    public void theCounterKeepsItsFigureWhenItsPageIsShownAgain() {
        host();
        TestServer.await(() -> pages() == 7);
        IndexTodayNewsFragment.viewPager.setCurrentItem(1, false);
        RecyclerView list = page(IndexTodayCategoryFragment.class).getRecyclerGoodsList();
        TestServer.await(() -> list.getAdapter() != null && goods(list).getGoods().size() == 10);
        // Scrolling to 6 gives a figure other than the one a page shows at its top, so an
        // unchanged reading proves the position was restored.
        list.scrollToPosition(6);
        shadowOf(Looper.getMainLooper()).idle();
        String figure = IndexTodayNewsFragment.getTvFloatBtnNumCurrent().getText().toString();
        IndexTodayNewsFragment.viewPager.setCurrentItem(2, false);
        RecyclerView men = page(IndexTodayCategoryFragment.class).getRecyclerGoodsList();
        // Waiting for Men's load makes sure that page has written to the counter before the pager
        // switches back.
        TestServer.await(() -> men.getAdapter() != null && goods(men).getGoods().size() == 10);
        IndexTodayNewsFragment.viewPager.setCurrentItem(1, false);
        assertEquals(figure, IndexTodayNewsFragment.getTvFloatBtnNumCurrent().getText().toString());
    }

    @Test
    public void popupStateFollowsDeployRowAndBackAndAPushOpensItsClassify() {
        PushClassifyPrefs.setPushCid(RuntimeEnvironment.getApplication(), "4");
        IndexActivity.isPushJump = true;
        host();
        TestServer.await(() -> pages() == 7);
        // Cid "4" opens pager page 4, and the flag is cleared so a later load does not jump again.
        assertEquals(4, IndexTodayNewsFragment.viewPager.getCurrentItem());
        assertFalse(IndexActivity.isPushJump);

        View pop = today.getView().findViewById(com.dataoke.shoppingguide.app519951.R.id.layout_today_pop);
        // With the popup closed, the back key is not consumed and false is returned.
        assertFalse(IndexTodayNewsFragment.onBackKeyPressed(KeyEvent.KEYCODE_BACK, null));
        today.linearTodayDeploy.performClick();
        assertEquals(View.VISIBLE, pop.getVisibility());
        today.linearTodayDeploy.performClick();
        // The popup hides only after its closing runs, so the looper is advanced a second before
        // checking GONE.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, pop.getVisibility());
        today.linearTodayDeploy.performClick();
        // With the popup open, the back key closes it and returns true, so the key does not go on
        // to the activity.
        assertTrue(IndexTodayNewsFragment.onBackKeyPressed(KeyEvent.KEYCODE_BACK, null));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, pop.getVisibility());
        today.linearTodayDeploy.performClick();
        // After a back-key close the deploy row opens the popup again, so both ways of closing
        // leave the same state.
        assertEquals(View.VISIBLE, pop.getVisibility());
    }

    @Test
    public void failedLoadsShowTheReloadLayoutWhoseButtonLoadsAgain() {
        String server = TestServer.start();
        // A path the server does not serve makes every request fail while the server itself stays
        // up.
        System.setProperty("shoppingguide.api", server + "missing/");
        host();
        TestServer.await(() -> today.linearErrorReload.getVisibility() == View.VISIBLE);
        System.setProperty("shoppingguide.api", server);
        today.btnErrorReload.performClick();
        TestServer.await(() -> pages() == 7 && today.linearErrorReload.getVisibility() == View.GONE);

        IndexTodayNewsArrivalFragment arrival = page(IndexTodayNewsArrivalFragment.class);
        TestServer.await(() -> goods(arrival.getRecyclerView()).getGoods().size() == 10);
        System.setProperty("shoppingguide.api", server + "missing/");
        arrival.onRefresh();
        TestServer.await(() -> arrival.getLinearErrorReload().getVisibility() == View.VISIBLE);
        System.setProperty("shoppingguide.api", server);
        arrival.getLinearErrorReload().findViewById(com.dataoke.shoppingguide.app519951.R.id.btn_error_reload).performClick();
        // The arrival page's reload button puts a new arrival fragment in the pager, so the old
        // instance must not be reused after it.
        TestServer.await(() -> page(IndexTodayNewsArrivalFragment.class) != arrival
                && goods(page(IndexTodayNewsArrivalFragment.class).getRecyclerView()).getGoods().size() == 10);

        System.setProperty("shoppingguide.api", server + "missing/");
        // The failing path is set before switching to page 2, so the Men page's first load fails.
        IndexTodayNewsFragment.viewPager.setCurrentItem(2, false);
        IndexTodayCategoryFragment men = page(IndexTodayCategoryFragment.class);
        TestServer.await(() -> men.getErrorLayout().getVisibility() == View.VISIBLE);
        System.setProperty("shoppingguide.api", server);
        men.getReloadButton().performClick();
        // The reload button shows the loading layout at once, before the retried request returns.
        assertEquals(View.VISIBLE, men.getLoadingLayout().getVisibility());
        TestServer.await(() -> goods(men.getRecyclerGoodsList()).getGoods().size() == 10);
        assertEquals(View.GONE, men.getErrorLayout().getVisibility());
    }
}
