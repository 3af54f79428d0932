/*
 * Drives NineNieActivity, opened with the category tag extra "19.9", through Robolectric against
 * TestServer, which open starts before the activity is built. The pager's first page is a
 * CommonCategoryListFragment and its second a CategoryFragment, which categoryPage reaches by
 * jumping the ViewPager. Paging is driven by scrolling a RecyclerView to its last loaded item and
 * then awaiting the next count. The footer and error root are read through NineNieActivity's
 * static getters, and the goods and prices helpers are borrowed from NineNineTabTest.
 */
package com.talnevo.shoppingguide.ui.activity;

import static com.talnevo.shoppingguide.ui.fragment.index.NineNineTabTest.goods;
import static com.talnevo.shoppingguide.ui.fragment.index.NineNineTabTest.prices;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dataoke.shoppingguide.app519951.R;
import com.talnevo.shoppingguide.TestServer;
import com.talnevo.shoppingguide.ui.fragment.CategoryFragment;
import com.talnevo.shoppingguide.ui.fragment.CommonCategoryListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * NineNieActivity opened with a tag, with the server stand-in: its CommonCategoryListFragment and
 * CategoryFragment pages list the tag's goods; its footer marks the end, its error root a failure.
 */
@RunWith(RobolectricTestRunner.class)
public class NineNieActivityTest {

    private NineNieActivity activity;
    /**
     * Base URL returned by TestServer.start; the failure test appends "missing/" to it so the
     * category load ends in the error layout.
     */
    private String server;

    @Before
    public void open() {
        // The server is started before the activity is built because setup runs the activity's
        // lifecycle, and the pages can begin loading as soon as they exist.
        server = TestServer.start();
        activity = Robolectric.buildActivity(NineNieActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                NineNieActivity.class).putExtra(NineNieActivity.EXTRA_CATEGORY_TAG, "19.9")).setup().get();
    }

    /**
     * Jumps the pager to its second page without animation and returns fragment index 1 of the
     * activity's fragment manager, cast to CategoryFragment; the cast holds only while the manager
     * lists the pages in page order.
     */
    private CategoryFragment categoryPage() {
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1, false);
        return (CategoryFragment) activity.getSupportFragmentManager().getFragments().get(1);
    }

    @Test
    public void bothPagesListTheTagsGoods() {
        CommonCategoryListFragment sorted = (CommonCategoryListFragment) activity.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = sorted.getRecyclerGoodsList();
        // The first load brings 10 goods, and the first price on the sorted page is the tag's
        // 19.9.
        TestServer.await(() -> goods(list).size() == 10);
        assertEquals(19.9, prices(list).get(0), 0);
        // With 10 of the tag's 31 goods listed the footer stays hidden; it shows only once the
        // list is complete.
        assertEquals(View.GONE, NineNieActivity.getFooterLayout().getVisibility());
        for (int page = 2; page <= 4; page++) {
            // Pages 2, 3 and 4 bring the count to 20, 30 and then min(40, 31) = 31, since the last
            // page holds a single item.
            int listed = Math.min(page * 10, 31);
            // Scrolling to the last loaded item is what asks for the next page, so each round
            // waits for the new count before scrolling again.
            list.scrollToPosition(goods(list).size() - 1);
            TestServer.await(() -> goods(list).size() == listed);
        }
        // All 31 goods of the tag are listed: the screen's footer says so.
        assertEquals(View.VISIBLE, NineNieActivity.getFooterLayout().getVisibility());
        // Reaching the end is not a failure, so the error root stays hidden.
        assertEquals(View.GONE, NineNieActivity.getErrorRootLayout().getVisibility());

        CategoryFragment category = categoryPage();
        RecyclerView grid = category.getRecyclerGoodsList();
        // The grid's adapter can still be null right after the jump, so the condition checks it
        // before counting goods.
        TestServer.await(() -> grid.getAdapter() != null && goods(grid).size() == 10);
        assertEquals(19.9, prices(grid).get(0), 0);
        // Position 9 is the last of the first 10 goods, which pulls in a second page of 10.
        grid.scrollToPosition(9);
        TestServer.await(() -> goods(grid).size() == 20);
        // Refreshing is switched on by hand, as a pull gesture would, so the await can see
        // onRefresh switch it off once the list is back to its first 10 goods.
        category.getSwipeToLoadLayout().setRefreshing(true);
        category.onRefresh();
        TestServer.await(() -> goods(grid).size() == 10 && !category.getSwipeToLoadLayout().isRefreshing());
    }

    @Test
    public void theFooterFollowsThePageShown() {
        RecyclerView sorted = ((CommonCategoryListFragment) activity.getSupportFragmentManager().getFragments().get(0)).getRecyclerGoodsList();
        TestServer.await(() -> goods(sorted).size() == 10);
        RecyclerView grid = categoryPage().getRecyclerGoodsList();
        // Each round waits for 10, 20, 30 and then 31 goods and scrolls to the last one to pull
        // the next page; the final scroll, to index 30, is at the end of the list.
        for (int listed : new int[] {10, 20, 30, 31}) {
            TestServer.await(() -> grid.getAdapter() != null && goods(grid).size() == listed);
            grid.scrollToPosition(listed - 1);
        }
        assertEquals(View.VISIBLE, NineNieActivity.getFooterLayout().getVisibility());
        // Back on the sorted page, 10 of 31 listed: no footer; the category page again: its footer.
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(0, false);
        // The footer follows the page now shown, not the last page that finished: the sorted page
        // still holds only 10 of 31.
        assertEquals(View.GONE, NineNieActivity.getFooterLayout().getVisibility());
        // Called only for its jump back to the category page; the returned fragment is not needed.
        categoryPage();
        assertEquals(View.VISIBLE, NineNieActivity.getFooterLayout().getVisibility());
    }

    @Test
    public void aFailedCategoryLoadShowsTheReloadLayoutAndReloadRecovers() {
        // The property is set before the jump so the category page's first load already goes to
        // the "missing/" path and fails.
        System.setProperty("shoppingguide.api", server + "missing/");
        CategoryFragment category = categoryPage();
        TestServer.await(() -> category.getErrorReloadLayout().getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, NineNieActivity.getErrorRootLayout().getVisibility());
        // The activity's error root shows alongside the fragment's own reload layout, with this
        // title.
        assertEquals("Could not load the goods", NineNieActivity.getErrorTitleView().getText().toString());
        // TestServer.start runs again before the reload click; the reload is then expected to
        // bring the first 10 goods and hide both error layouts.
        TestServer.start();
        category.getErrorReloadButton().performClick();
        TestServer.await(() -> goods(category.getRecyclerGoodsList()).size() == 10);
        assertEquals(View.GONE, category.getErrorReloadLayout().getVisibility());
        assertEquals(View.GONE, NineNieActivity.getErrorRootLayout().getVisibility());
    }
}
