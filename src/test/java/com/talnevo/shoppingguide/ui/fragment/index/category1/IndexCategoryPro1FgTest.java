/*
 * Robolectric tests that host IndexCategoryPro1Fg and check its tabs, pages and grid taps against
 * TestServer. show() adds the fragment; loaded() also starts the server and waits until
 * categoryAdapter has pages. page() reaches a page already made by the pager and lays its grid out
 * by hand, since only a laid-out RecyclerView has view holders. tap() clicks a holder and reads
 * the intent the click started from the activity's shadow.
 */
package com.talnevo.shoppingguide.ui.fragment.index.category1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talnevo.shoppingguide.TestServer;
import com.talnevo.shoppingguide.model.db.Goods_Search_Hot_New;
import com.talnevo.shoppingguide.presenter.fpresenter.HotSearchStore;
import com.talnevo.shoppingguide.ui.activity.DiscountActivity;
import com.talnevo.shoppingguide.ui.activity.GoodsSearchProActivity;
import com.talnevo.shoppingguide.ui.activity.NineNieActivity;
import com.talnevo.shoppingguide.ui.activity.SnapUpNewActivity;
import com.talnevo.shoppingguide.ui.fragment.index.category1.widget.verticaltablayout.TextTabItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The super category tab against the server stand-in, through the real fragment.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexCategoryPro1FgTest {

    private FragmentActivity activity;
    private IndexCategoryPro1Fg fragment;

    private void show() {
        fragment = IndexCategoryPro1Fg.newInstance();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    private void loaded() {
        TestServer.start();
        show();
        TestServer.await(() -> fragment.categoryAdapter.getCount() > 0);
    }

    /** The grid of a page already made (the shown one or its neighbour). */
    private RecyclerView page(int position) {
        // For a page the pager has already made, instantiateItem hands back that existing
        // fragment. A page that far from the current one would be created afresh and have no view
        // yet.
        Fragment page = (Fragment) fragment.categoryAdapter.instantiateItem(fragment.viewPager, position);
        RecyclerView grid = (RecyclerView) page.getView();
        // Without an exact measure and layout the grid binds no rows, and
        // findViewHolderForAdapterPosition returns null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 600, 1200);
        return grid;
    }

    private Intent tap(RecyclerView grid, int position) {
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsTheServersCategoriesInStepWithTheirPages() {
        Goods_Search_Hot_New word = new Goods_Search_Hot_New();
        word.setName("Chocolate");
        word.setAssign(1);
        // The first entry is blank and the second has assign 1; the search box must show
        // "Chocolate", so the entry with assign set wins over the first one.
        HotSearchStore.hotSearchList = new ArrayList<>(Arrays.asList(new Goods_Search_Hot_New(), word));
        loaded();
        assertEquals(View.GONE, fragment.linearLoading.getVisibility());
        assertEquals(View.VISIBLE, fragment.linearCategoryBase.getVisibility());
        String[] names = {"Women", "Men", "Beauty", "Food", "Home", "Digital"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextTabItem) fragment.tabLayout.getTabAt(i)).getTitleView().getText().toString());
        }
        assertEquals(6, fragment.categoryAdapter.getCount());
        RecyclerView grid = page(0);
        // Row 0 is the header, titled with the page's category; row 1 is the banner, so the first
        // cell is at position 2.
        assertEquals("Women", ((TextView) grid.findViewHolderForAdapterPosition(0).itemView).getText().toString());
        TextView cell = grid.findViewHolderForAdapterPosition(2).itemView.findViewById(com.dataoke.shoppingguide.app519951.R.id.tv_category_level2_title);
        assertEquals("Knit Sweater", cell.getText().toString());

        // Tabs and pager stay in step both ways: a tab click moves the pager, and a pager move
        // checks the matching tab and unchecks the old one.
        fragment.tabLayout.getTabAt(3).performClick();
        assertEquals(3, fragment.viewPager.getCurrentItem());
        fragment.viewPager.setCurrentItem(1);
        assertTrue(fragment.tabLayout.getTabAt(1).isChecked());
        assertFalse(fragment.tabLayout.getTabAt(3).isChecked());

        assertEquals("Chocolate", fragment.tvSearch.getText().toString());
        fragment.relativeSearchKeywordBac.performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsSearchProActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("Chocolate", ((Goods_Search_Hot_New) search.getSerializableExtra("intent_search_data_from")).getName());
    }

    @Test
    public void aTapOpensTheScreenItsJumpNames() {
        loaded();
        RecyclerView grid = page(0);
        // The header searches its keyword; the first three cells name a 9.9 tag, a discount and a snap-up cid.
        Intent search = tap(grid, 0);
        assertEquals(GoodsSearchProActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("Sweater", ((Goods_Search_Hot_New) search.getSerializableExtra("intent_search_data_from")).getName());
        Intent nine = tap(grid, 2);
        assertEquals(NineNieActivity.class.getName(), nine.getComponent().getClassName());
        assertEquals("9.9", nine.getStringExtra(NineNieActivity.EXTRA_CATEGORY_TAG));
        Intent discount = tap(grid, 3);
        assertEquals(DiscountActivity.class.getName(), discount.getComponent().getClassName());
        assertEquals(1, discount.getIntExtra(DiscountActivity.EXTRA_CID, 0));
        Intent snap = tap(grid, 4);
        assertEquals(SnapUpNewActivity.class.getName(), snap.getComponent().getClassName());
        assertEquals(1, snap.getIntExtra(SnapUpNewActivity.EXTRA_CID, 0));
    }

    @Test
    public void aFailedLoadShowsReloadAndReloadRecovers() {
        // Nothing listens on port 1, so the request fails quickly while the loading layout from
        // show() is still up.
        System.setProperty("shoppingguide.api", "http://127.0.0.1:1/");
        show();
        assertEquals(View.VISIBLE, fragment.linearLoading.getVisibility());
        TestServer.await(() -> fragment.linearErrorReload.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, fragment.linearLoading.getVisibility());

        // Points "shoppingguide.api" back at the working server, so the reload below succeeds.
        TestServer.start();
        fragment.btnErrorReload.performClick();
        // The error layout is hidden synchronously on the click, before the reload returns.
        assertEquals(View.GONE, fragment.linearErrorReload.getVisibility());
        TestServer.await(() -> fragment.categoryAdapter.getCount() == 6);
        assertEquals(View.VISIBLE, fragment.linearCategoryBase.getVisibility());
    }

    @Test
    public void leavingTheTabTakesItsPagesAlongAndALateAnswerIsNoError() {
        loaded();
        page(0);
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof CategoryLevel2Fragment));

        // Clearing first keeps the logs of the earlier hosting from satisfying the await below.
        ShadowLog.clear();
        show();
        // Removed before the server answers, so the response reaches a fragment that is no longer
        // attached.
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        TestServer.await(() -> logged("IndexCategoryProFragment--call"));
        assertFalse(logged("HTTP_ERROR"));
    }

    private static boolean logged(String text) {
        return ShadowLog.getLogsForTag("ShoppingGuide").stream().anyMatch(item -> item.msg.contains(text));
    }

    @Test
    public void rowsGoHeaderBannerCellsAndOnlyABannerMakesABannerRow() {
        loaded();
        assertEquals(Arrays.asList(4, 2, 1, 1, 1, 1, 1, 1), types(page(0)));
        assertEquals(Arrays.asList(4, 1, 1, 1, 1, 1, 1), types(page(1)));
        GridLayoutManager.SpanSizeLookup spans = ((GridLayoutManager) page(0).getLayoutManager()).getSpanSizeLookup();
        // The grid is three spans wide: header and banner take all three, and each cell takes one,
        // giving three cells a row.
        assertEquals(Arrays.asList(3, 3, 1), Arrays.asList(spans.getSpanSize(0), spans.getSpanSize(1), spans.getSpanSize(2)));
    }

    private List<Integer> types(RecyclerView grid) {
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            types.add(grid.getAdapter().getItemViewType(i));
        }
        return types;
    }
}
