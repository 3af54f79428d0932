/*
 * Drives the 9.9 tab of IndexActivity against TestServer: two NineNineListFragment tag pages, the
 * second titled "19.9", list, sort, page, refresh and reload goods. show builds the activity,
 * selects tab 1, keeps its IndexNineNineFragment in nine for page, and returns the first page. The
 * public goods and prices helpers read a list's GoodsListAdapter and are shared with
 * NineNieActivityTest. The tests expect the first tag to hold 22 goods served 10 per page.
 */
package com.talnevo.shoppingguide.ui.fragment.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app519951.R;
import com.talnevo.shoppingguide.TestServer;
import com.talnevo.shoppingguide.adapter.GoodsListAdapter;
import com.talnevo.shoppingguide.model.GoodsBean;
import com.talnevo.shoppingguide.ui.activity.IndexActivity;
import com.talnevo.shoppingguide.ui.fragment.NineNineListFragment;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import rx.plugins.RxJavaHooks;

/**
 * The 9.9 tab in IndexActivity with the server stand-in: two tag pages whose
 * CommonListPresenterImpl lists, sorts, pages, refreshes and reloads.
 */
@RunWith(RobolectricTestRunner.class)
public class NineNineTabTest {

    /**
     * Set by show; page reads the pager adapter from it, so show must run first.
     */
    private IndexNineNineFragment nine;

    @Before
    public void start() {
        TestServer.start();
    }

    /**
     * Returns the pager adapter's item at i, cast to NineNineListFragment.
     */
    private NineNineListFragment page(int i) {
        return (NineNineListFragment) ((FragmentStatePagerAdapter) nine.viewpager.getAdapter()).getItem(i);
    }

    private NineNineListFragment show() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        activity.selectTab(1);
        nine = (IndexNineNineFragment) activity.getSupportFragmentManager().getFragments().get(1);
        return page(0);
    }

    /**
     * Goods now held by the list's GoodsListAdapter; the cast assumes that adapter type.
     */
    public static List<GoodsBean> goods(RecyclerView list) {
        return ((GoodsListAdapter) list.getAdapter()).getGoods();
    }

    public static List<Double> prices(RecyclerView list) {
        return goods(list).stream().map(GoodsBean::getPrice).collect(Collectors.toList());
    }

    /**
     * True when prices are in non-decreasing order, found by comparing them with a sorted copy.
     */
    private static boolean ascending(RecyclerView list) {
        return prices(list).stream().sorted().collect(Collectors.toList()).equals(prices(list));
    }

    @Test
    public void tagPagesListTheirGoodsAndTheSortBarReloadsInItsOrder() {
        NineNineListFragment first = show();
        assertEquals("19.9", nine.viewpager.getAdapter().getPageTitle(1));
        RecyclerView list = first.getRecyclerView();
        // The loading layout shows during the first load and again while the sort reload runs.
        assertEquals(View.VISIBLE, first.getLinearLoading().getVisibility());
        TestServer.await(() -> goods(list).size() == 10);
        assertFalse(ascending(list));
        // The sort bar's fourth child reorders by ascending price and reloads the list.
        first.getOrderView().getChildAt(3).performClick();
        assertEquals(View.VISIBLE, first.getLinearLoading().getVisibility());
        TestServer.await(() -> first.getLinearLoading().getVisibility() == View.GONE);
        assertTrue(ascending(list));

        // Scrolling to index 9 and idling shows the float button with the total 22; its to-top
        // click hides it.
        list.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("22", IndexNineNineFragment.getTvFloatNumTotal().getText().toString());
        assertEquals(View.VISIBLE, IndexNineNineFragment.getRelativeFloatBtn().getVisibility());
        IndexNineNineFragment.getLinearFloatBtnToTop().performClick();
        assertEquals(View.GONE, IndexNineNineFragment.getRelativeFloatBtn().getVisibility());

        ((ViewGroup) ((ViewGroup) nine.tab.findViewById(R.id.custom_smart_text_tab)).getChildAt(0)).getChildAt(1).performClick();
        assertEquals(1, nine.viewpager.getCurrentItem());
        TestServer.await(() -> page(1).getRecyclerView().getAdapter() != null && goods(page(1).getRecyclerView()).size() == 10);
        assertEquals(19.9, prices(page(1).getRecyclerView()).get(0), 0);
    }

    @Test
    public void pagingStopsAtTheLastPageAndPullToRefreshKeepsTheListShown() {
        NineNineListFragment first = show();
        RecyclerView list = first.getRecyclerView();
        TestServer.await(() -> goods(list).size() == 10);
        list.scrollToPosition(9);
        // 22 goods in pages of 10 grow the list to 10, 20, then 22.
        TestServer.await(() -> goods(list).size() == 20);
        list.scrollToPosition(19);
        TestServer.await(() -> goods(list).size() == 22);
        AtomicInteger requests = new AtomicInteger();
        // Every observable started while scrolling to the last item is counted, and 0 shows that
        // no further page is asked for once all 22 are in; the hook is reset right after so
        // nothing later is counted.
        RxJavaHooks.setOnObservableStart((observable, onSubscribe) -> {
            requests.incrementAndGet();
            return onSubscribe;
        });
        list.scrollToPosition(21);
        shadowOf(Looper.getMainLooper()).idle();
        RxJavaHooks.reset();
        assertEquals(0, requests.get());

        // Pull-to-refresh keeps the loading overlay hidden while the list reloads its first 10
        // goods.
        first.getSwipeToLoadLayout().setRefreshing(true);
        first.onRefresh();
        assertEquals(View.GONE, first.getLinearLoading().getVisibility());
        TestServer.await(() -> goods(list).size() == 10 && !first.getSwipeToLoadLayout().isRefreshing());
    }

    @Test
    public void aFailedLoadShowsTheErrorAndReloadRecovers() {
        // A fresh server's "missing/" path makes the first page's first load fail.
        System.setProperty("shoppingguide.api", TestServer.start() + "missing/");
        NineNineListFragment first = show();
        TestServer.await(() -> first.getLinearErrorReload().getVisibility() == View.VISIBLE);
        // TestServer.start runs again before the reload click, after which the first 10 goods load
        // and the error layout hides.
        TestServer.start();
        first.getBtnErrorReload().performClick();
        TestServer.await(() -> goods(first.getRecyclerView()).size() == 10);
        assertEquals(View.GONE, first.getLinearErrorReload().getVisibility());
    }
}
