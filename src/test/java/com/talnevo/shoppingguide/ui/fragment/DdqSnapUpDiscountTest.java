/*
 * Exercises the ddq tab of IndexActivity, the snap-up and discount screens and GoodsListLoader
 * through Robolectric against TestServer, started before each test. Screens are built by open with
 * "cid" and "cBanner" extras, fragments are picked by type and user-visible hint through shown,
 * and contents are read from each RecyclerView's GoodsListAdapter. Failures are provoked by
 * pointing the shoppingguide.api property at a "missing/" path under the server and undone by
 * setting it back before the reload click. The last tests check IndexDdqPresenterImpl.currentSlot,
 * empty results and GoodsListLoader's end of paging directly.
 */
package com.talnevo.shoppingguide.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app519951.R;
import com.talnevo.shoppingguide.TestServer;
import com.talnevo.shoppingguide.adapter.GoodsListAdapter;
import com.talnevo.shoppingguide.presenter.fpresenter.GoodsListLoader;
import com.talnevo.shoppingguide.ui.activity.DiscountActivity;
import com.talnevo.shoppingguide.ui.activity.IndexActivity;
import com.talnevo.shoppingguide.ui.activity.SnapUpNewActivity;
import com.talnevo.shoppingguide.ui.fragment.index.ddq.IndexDdqNewFragment;
import com.talnevo.shoppingguide.ui.fragment.index.ddq.presenter.IndexDdqPresenterImpl;
import com.talnevo.shoppingguide.ui.widget.tablayout.TabIndicator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ddq tab, snap-up and discount screens with the server stand-in; then their rules. */
@RunWith(RobolectricTestRunner.class)
public class DdqSnapUpDiscountTest {

    /**
     * Base URL from TestServer.start; tests switch the shoppingguide.api property between it and
     * its "missing/" path.
     */
    private String server;

    @Before
    public void start() {
        server = TestServer.start();
    }

    /**
     * Runs the main looper's queued tasks, so clicks and scrolls that post work have taken effect
     * before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds IndexActivity, selects tab 2 and returns the IndexDdqNewFragment whose user-visible
     * hint is set, or null if none is.
     */
    private static IndexDdqNewFragment ddqTab() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        activity.selectTab(2);
        return shown(activity.getSupportFragmentManager().getFragments(), IndexDdqNewFragment.class);
    }

    /**
     * Waits for the shown slot's list to have an adapter and 5 goods; the adapter is checked first
     * because the list can exist before its adapter is set.
     */
    private static RushBuyGoodsListFragment slotListed(IndexDdqNewFragment ddq) {
        RushBuyGoodsListFragment slot = shown(ddq.getChildFragmentManager().getFragments(), RushBuyGoodsListFragment.class);
        TestServer.await(() -> slot.getRecyclerView().getAdapter() != null && goods(slot.getRecyclerView()).getGoods().size() == 5);
        return slot;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Builds indicators with only their titles set, as "HH:mm" start times for currentSlot; their
     * ids stay unset.
     */
    private static List<TabIndicator> slots(String... titles) {
        List<TabIndicator> slots = new ArrayList<>();
        for (String title : titles) {
            TabIndicator slot = new TabIndicator();
            slot.setTitle(title);
            slots.add(slot);
        }
        return slots;
    }

    private static GoodsListAdapter goods(RecyclerView list) {
        return (GoodsListAdapter) list.getAdapter();
    }

    /**
     * Returns the first fragment of the given type whose user-visible hint is set, since a pager
     * can hold several of one type with only one visible; returns null when none matches.
     */
    private static <T extends Fragment> T shown(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f) && f.getUserVisibleHint()) {
                return type.cast(f);
            }
        }
        return null;
    }

    /**
     * Builds a screen with the "cid" int extra and the "cBanner" string extra; banner may be null,
     * and the empty-list test passes "Nine" to see it shown as the notice.
     */
    private static <T extends FragmentActivity> T open(Class<T> screen, int cid, String banner) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("cid", cid);
        return Robolectric.buildActivity(screen, intent.putExtra("cBanner", banner)).setup().get();
    }

    @Test
    public void ddqTabSelectsTheSlotOnNow() {
        IndexDdqNewFragment ddq = ddqTab();
        // The view pager's adapter is set only once the slots have loaded, so its presence marks
        // the end of the first load.
        TestServer.await(() -> ddq.getViewPager().getAdapter() != null);
        // Six slots are served, and the loading layout is gone once they are in.
        assertEquals(6, ddq.getViewPager().getAdapter().getCount());
        assertEquals(View.GONE, ddq.getLoadingLayout().getVisibility());
        Calendar now = Calendar.getInstance();
        // The expected slot is computed from the same wall-clock hour and minute over the six
        // served start times, so the test holds at any time of day.
        int current = IndexDdqPresenterImpl.currentSlot(slots("08:00", "10:00", "13:00", "15:00", "20:00", "22:00"),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
        assertEquals(current, ddq.getViewPager().getCurrentItem());
        assertEquals(current, ddq.getRecyclerIndicator().getSelected());

        // Picks a slot other than the current one that always stays in range: current 0 gives 1,
        // current 3 gives 2.
        int other = current == 0 ? 1 : current - 1;
        ddq.getRecyclerIndicator().findViewHolderForAdapterPosition(other).itemView.performClick();
        idle();
        assertEquals(other, ddq.getViewPager().getCurrentItem());
        // Slot ids are one-based strings, so pager position 2 shows the slot whose id is "3".
        assertEquals(String.valueOf(other + 1), slotListed(ddq).getIndicator().getId());

        // Collapsing the app bar without animation, then idling, leaves a negative offset in the
        // static verticalOffset.
        IndexDdqNewFragment.getAppBarLayout().setExpanded(false, false);
        idle();
        assertTrue(IndexDdqNewFragment.verticalOffset < 0);
    }

    @Test
    public void ddqTabAndSlotListReloadAfterErrors() {
        // Set before the tab is built, so the slots' first load fails and the tab's reload layout
        // shows.
        System.setProperty("shoppingguide.api", server + "missing/");
        IndexDdqNewFragment ddq = ddqTab();
        TestServer.await(() -> ddq.getErrorReloadLayout().getVisibility() == View.VISIBLE);
        // The property is restored before the click so the reload goes to the working path.
        System.setProperty("shoppingguide.api", server);
        ddq.getErrorReloadButton().performClick();
        TestServer.await(() -> ddq.getViewPager().getAdapter() != null);
        RushBuyGoodsListFragment slot = slotListed(ddq);
        assertEquals(View.GONE, ddq.getErrorReloadLayout().getVisibility());
        // The slot's own refresh then fails, showing the slot's error layout rather than the
        // tab's.
        System.setProperty("shoppingguide.api", server + "missing/");
        slot.onRefresh();
        TestServer.await(() -> slot.getErrorLayout().getVisibility() == View.VISIBLE);
        System.setProperty("shoppingguide.api", server);
        slot.getReloadButton().performClick();
        TestServer.await(() -> slot.getErrorLayout().getVisibility() == View.GONE);
        // After the slot's reload it again lists its 5 goods.
        assertEquals(5, goods(slot.getRecyclerView()).getGoods().size());
    }

    @Test
    public void snapUpScreenListsTheCategorysGoods() {
        SnapUpNewActivity activity = open(SnapUpNewActivity.class, 2, null);
        SnapUpListFragment list = (SnapUpListFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // The snap-up list has pull-to-refresh switched off.
        assertFalse(list.getSwipeLayout().isEnabled());
        // The footer shows once every good is in; category 2 has 8, and the footer text states
        // that count.
        TestServer.await(() -> activity.getFooterLayout().getVisibility() == View.VISIBLE);
        assertEquals(8, goods(list.getRecyclerView()).getGoods().size());
        assertEquals("All 8 snap-up goods shown", activity.getFooterText().getText().toString());

        // a list that failed, reloaded once another snap-up screen is open, shows its end on its own screen
        System.setProperty("shoppingguide.api", server + "missing/");
        // Opened while the API path fails, this screen's list shows its error layout.
        SnapUpNewActivity failed = open(SnapUpNewActivity.class, 2, null);
        SnapUpListFragment reloaded = (SnapUpListFragment) failed.getSupportFragmentManager().getFragments().get(0);
        TestServer.await(() -> reloaded.getErrorLayout().getVisibility() == View.VISIBLE);
        System.setProperty("shoppingguide.api", server);
        // A second screen, for category 9 which lists nothing, opens after the property is
        // restored and before the failed list reloads; the footer must still land on the failed
        // screen, not on the newest one.
        SnapUpNewActivity other = open(SnapUpNewActivity.class, 9, null);
        TestServer.await(() -> other.getTopEmptyLayout().getVisibility() == View.VISIBLE);
        reloaded.getReloadButton().performClick();
        TestServer.await(() -> failed.getFooterLayout().getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, other.getFooterLayout().getVisibility());
    }

    @Test
    public void discountScreenListsTheCategorysGoods() {
        // Category 3 lists 7 goods, after which the tip layout shows.
        DiscountActivity activity = open(DiscountActivity.class, 3, null);
        DiscountListFragment list = (DiscountListFragment) activity.getSupportFragmentManager().getFragments().get(0);
        TestServer.await(() -> activity.getTipLayout().getVisibility() == View.VISIBLE);
        assertEquals(7, goods(list.getRecyclerGoodsList()).getGoods().size());
        assertEquals("Discounts of the day", text(activity.getNoticeLayout(), R.id.tv_discount_notice));

        // Scrolling to index 6, the last of 7, and idling shows the status layout with the total
        // 7; its to-top button hides it again.
        list.getRecyclerGoodsList().scrollToPosition(6);
        idle();
        assertEquals(View.VISIBLE, activity.getStatusLayout().getVisibility());
        assertEquals("7", text(activity.getStatusLayout(), R.id.tv_float_btn_num_total));
        activity.getStatusLayout().findViewById(R.id.linear_float_btn_to_top).performClick();
        assertEquals(View.GONE, activity.getStatusLayout().getVisibility());

        // the list's end shows on its own screen once another discount screen is open
        DiscountActivity other = open(DiscountActivity.class, 9, null);
        list.onRefresh();
        // Hiding the tip layout before the await means only the end of the refresh can make it
        // visible again.
        activity.getTipLayout().setVisibility(View.GONE);
        TestServer.await(() -> activity.getTipLayout().getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, other.getTipLayout().getVisibility());
    }

    @Test
    public void currentSlotIsTheLastStartedElseTheFirst() {
        // With starts 08:00, 10:00, 13:30 and 22:00: 00:00 precedes every start and falls back to
        // 0; 08:00 is the first start itself; 13:29 is still in the 10:00 slot; 13:30 opens slot
        // 2; 23:59 stays in the last started slot, 3.
        List<TabIndicator> slots = slots("08:00", "10:00", "13:30", "22:00");
        assertEquals(0, IndexDdqPresenterImpl.currentSlot(slots, 0, 0));
        assertEquals(0, IndexDdqPresenterImpl.currentSlot(slots, 8, 0));
        assertEquals(1, IndexDdqPresenterImpl.currentSlot(slots, 13, 29));
        assertEquals(2, IndexDdqPresenterImpl.currentSlot(slots, 13, 30));
        assertEquals(3, IndexDdqPresenterImpl.currentSlot(slots, 23, 59));
    }

    @Test
    public void listsWithNothingMatchingShowEmpty() {
        // An indicator with id "7" and no title; its slot is hosted in a plain FragmentActivity
        // and its list comes back empty.
        TabIndicator none = new TabIndicator();
        none.setId("7");
        RushBuyGoodsListFragment slot = RushBuyGoodsListFragment.newInstance(none);
        Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager()
                .beginTransaction().add(android.R.id.content, slot).commitNow();
        TestServer.await(() -> slot.getEmptyLayout().getVisibility() == View.VISIBLE);

        // Category 9 has no snap-up goods: the empty layout and text show and the footer stays
        // hidden.
        SnapUpNewActivity snapUp = open(SnapUpNewActivity.class, 9, null);
        TestServer.await(() -> snapUp.getTopEmptyLayout().getVisibility() == View.VISIBLE);
        assertEquals("No snap-up goods in this category", snapUp.getEmptyText().getText().toString());
        assertEquals(View.GONE, snapUp.getFooterLayout().getVisibility());

        // Passing the banner "Nine" makes it the discount notice text even when the list is empty.
        DiscountActivity discount = open(DiscountActivity.class, 9, "Nine");
        DiscountListFragment list = (DiscountListFragment) discount.getSupportFragmentManager().getFragments().get(0);
        TestServer.await(() -> list.getEmptyView().getVisibility() == View.VISIBLE);
        assertEquals("Nine", text(discount.getNoticeLayout(), R.id.tv_discount_notice));
    }

    @Test
    public void theEndComesWithTheLastPage() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView recycler = new RecyclerView(activity);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        // The loader is driven directly, with its own RecyclerView and SwipeToLoadLayout, and its
        // request parameters are set through the params map.
        GoodsListLoader loader = new GoodsListLoader(activity, recycler, new SwipeToLoadLayout(activity));
        loader.params.put("cid", 1);
        loader.params.put("page_size", 4);
        // With 10 goods in category 1 and pages of 4, the list grows 4, 8, then min(12, 10) = 10,
        // and isAtEnd is true only after page 3; the second loadPage argument is true from page 2
        // on, when new goods join those already listed.
        for (int page = 1; page <= 3; page++) {
            int listed = Math.min(4 * page, 10);
            loader.loadPage(page, page > 1);
            TestServer.await(() -> loader.adapter.getGoods().size() == listed);
            assertEquals(page == 3, loader.isAtEnd());
        }
    }
}
