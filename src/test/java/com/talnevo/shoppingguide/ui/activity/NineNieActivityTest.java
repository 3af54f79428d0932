package com.talnevo.shoppingguide.ui.activity;

import static com.talnevo.shoppingguide.ui.fragment.index.NineNineTabTest.goods;
import static com.talnevo.shoppingguide.ui.fragment.index.NineNineTabTest.prices;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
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
 * CategoryFragment pages list the tag's goods.
 */
@RunWith(RobolectricTestRunner.class)
public class NineNieActivityTest {

    private NineNieActivity activity;
    private String server;

    @Before
    public void open() {
        server = TestServer.start();
        activity = Robolectric.buildActivity(NineNieActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                NineNieActivity.class).putExtra(NineNieActivity.EXTRA_CATEGORY_TAG, "19.9")).setup().get();
    }

    private CategoryFragment categoryPage() {
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1, false);
        return (CategoryFragment) activity.getSupportFragmentManager().getFragments().get(1);
    }

    @Test
    public void bothPagesListTheTagsGoodsWithTheFloatingCounter() {
        CommonCategoryListFragment sorted = (CommonCategoryListFragment) activity.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = sorted.getRecyclerGoodsList();
        TestServer.await(() -> goods(list).size() == 10);
        assertEquals(19.9, prices(list).get(0), 0);
        list.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("31", NineNieActivity.getErrorSubtitleView().getText().toString());
        assertEquals(View.VISIBLE, NineNieActivity.getErrorRootLayout().getVisibility());

        CategoryFragment category = categoryPage();
        RecyclerView grid = category.getRecyclerGoodsList();
        TestServer.await(() -> grid.getAdapter() != null && goods(grid).size() == 10);
        assertEquals(19.9, prices(grid).get(0), 0);
        grid.scrollToPosition(9);
        TestServer.await(() -> goods(grid).size() == 20);
        category.getSwipeToLoadLayout().setRefreshing(true);
        category.onRefresh();
        TestServer.await(() -> goods(grid).size() == 10 && !category.getSwipeToLoadLayout().isRefreshing());
    }

    @Test
    public void aFailedCategoryLoadShowsTheReloadLayoutAndReloadRecovers() {
        System.setProperty("shoppingguide.api", server + "missing/");
        CategoryFragment category = categoryPage();
        TestServer.await(() -> category.getErrorReloadLayout().getVisibility() == View.VISIBLE);
        TestServer.start();
        category.getErrorReloadButton().performClick();
        TestServer.await(() -> goods(category.getRecyclerGoodsList()).size() == 10);
        assertEquals(View.GONE, category.getErrorReloadLayout().getVisibility());
    }
}
