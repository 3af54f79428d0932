/*
 * Checks, through IndexNineNineFragment and IndexPersonalFragment hosted in a plain
 * FragmentActivity, the order rules BaseFragment's hooks depend on. A lazy load and its page start
 * run only once the fragment is both prepared and user-visible, and a page end is logged only
 * after a start. Starts and ends are counted from the log lines the 9.9 tab writes, as captured by
 * Robolectric's ShadowLog.
 */
package com.talnevo.shoppingguide.ui.fragment.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.talnevo.shoppingguide.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The rules BaseFragment's jobs rest on, through the first commit's fragments hosted in an activity.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseFragmentRulesTest {

    @Before
    public void startServer() {
        // The 9.9 tab's pages load from the server once shown.
        TestServer.start();
    }

    /**
     * Adds the fragment to the content view and commits with commitNow, so its view exists and its
     * lifecycle has run when this returns.
     */
    private FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    /** How often the 9.9 tab logged its page start or end. */
    private long logged(String message) {
        // Counts log messages beginning with "IndexNineNineFragment_" plus the given name; the
        // count covers every fragment logged so far in the test.
        return ShadowLog.getLogs().stream().filter(l -> l.msg.startsWith("IndexNineNineFragment_" + message)).count();
    }

    @Test
    public void lazyLoadAndOnVisibleWaitUntilShownAndPrepared() {
        IndexNineNineFragment fragment = new IndexNineNineFragment();
        // The hint is cleared before hosting, so the fragment gets prepared and resumed without
        // being visible.
        fragment.setUserVisibleHint(false);
        host(fragment);
        // Prepared and resumed but not user-visible: no page start and no tabs yet.
        assertNull(fragment.viewpager.getAdapter());
        assertEquals(0, logged("onVisible"));

        // Turning the hint on after preparation triggers the load: the pager gets its two tag
        // pages and one page start is logged.
        fragment.setUserVisibleHint(true);
        assertNotNull(fragment.viewpager.getAdapter());
        assertEquals(2, fragment.viewpager.getAdapter().getCount());
        assertEquals(1, logged("onVisible"));
    }

    @Test
    public void pageEndPairsWithItsStart() {
        IndexNineNineFragment hidden = new IndexNineNineFragment();
        hidden.setUserVisibleHint(false);
        FragmentActivity activity = host(hidden);
        activity.getSupportFragmentManager().beginTransaction().remove(hidden).commitNow();
        // Never shown, so taking it away reports no page end.
        assertEquals(0, logged("onInvisible"));

        // Added with the default hint, so it is shown and logs its page start.
        IndexNineNineFragment shown = new IndexNineNineFragment();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, shown).commitNow();
        // Hiding and then removing could each end the page; the counts check that only one end is
        // logged, and that the hidden fragment above added none.
        activity.getSupportFragmentManager().beginTransaction().hide(shown).commitNow();
        activity.getSupportFragmentManager().beginTransaction().remove(shown).commitNow();
        // Hidden, then removed: one page end for the one start.
        assertEquals(1, logged("onVisible"));
        assertEquals(1, logged("onInvisible"));
    }

    @Test
    public void initPresenterRunsBeforeInitView() {
        // IndexPersonalFragment's initView calls its presenter, which initPresenter creates.
        IndexPersonalFragment fragment = IndexPersonalFragment.newInstance("personal");
        host(fragment);
        // A created view shows that initView found the presenter already in place.
        assertNotNull(fragment.getView());
    }
}
