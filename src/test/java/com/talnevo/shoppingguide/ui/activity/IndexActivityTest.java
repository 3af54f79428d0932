/*
 * Drives IndexActivity through Robolectric against the local test server. It covers the six
 * BaseFragment tabs and which one is hidden, switching by tapping the tab bar, a back press, and
 * opening with a pushed category id. Tabs are found by filtering the fragment manager's list, so
 * any other fragments it holds are ignored.
 */
package com.talnevo.shoppingguide.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import com.dataoke.shoppingguide.app519951.R;
import com.talnevo.shoppingguide.TestServer;
import com.talnevo.shoppingguide.cache.prefs.PushClassifyPrefs;
import com.talnevo.shoppingguide.ui.fragment.base.BaseFragment;
import com.talnevo.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.talnevo.shoppingguide.ui.fragment.index.category1.IndexCategoryPro1Fg;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The launcher: six tabs, one shown at a time, the category tab loading from the server stand-in,
 * the back key and the pushed classify page.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    @Before
    public void startServer() {
        TestServer.start();
    }

    @Test
    public void startsOnTodayAndSwitchesTabs() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        List<Fragment> tabs = new ArrayList<>();
        // Keeps only BaseFragment instances, in the manager's order, which the test takes as the
        // tab order.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseFragment) {
                tabs.add(fragment);
            }
        }
        assertEquals(6, tabs.size());
        assertFalse(tabs.get(0).isHidden());
        assertTrue(tabs.get(3).isHidden());

        LinearLayout tabBar = (LinearLayout) activity.findViewById(R.id.linear_index_tabs);
        // Tapping the fourth child of the tab bar must show tab 3 and hide tab 0.
        tabBar.getChildAt(3).performClick();
        assertTrue(tabs.get(0).isHidden());
        assertTrue(tabs.get(3) instanceof IndexCategoryPro1Fg);
        assertFalse(tabs.get(3).isHidden());
        // The category tab, now shown, loads its level-1 categories from the server.
        LinearLayout categories = (LinearLayout) activity.findViewById(R.id.linear_category_base);
        // Fails after ten seconds if the category layout never becomes visible.
        TestServer.await(() -> categories.getVisibility() == android.view.View.VISIBLE);
    }

    @Test
    public void backLeavesWhenNoTabKeepsIt() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // From tab 1, a single back key press must finish the activity.
        activity.selectTab(1);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pushedCidOpensItsClassifyPage() {
        Intent push = new Intent().putExtra(IndexActivity.EXTRA_PUSH_CID, "4");
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class, push).setup().get();
        // The pushed cid is written to PushClassifyPrefs during setup.
        assertEquals("4", PushClassifyPrefs.getPushCid(activity));
        // The today tab's pages are the arrival page, then classify cids 1..6.
        TestServer.await(() -> !IndexActivity.isPushJump);
        // So cid 4 is page index 4, since the arrival page takes index 0.
        assertEquals(4, IndexTodayNewsFragment.viewPager.getCurrentItem());
    }
}
