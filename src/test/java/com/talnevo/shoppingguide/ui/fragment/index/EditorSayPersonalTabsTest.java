/*
 * Hosts IndexEditorSayFragment and IndexPersonalFragment in a plain FragmentActivity and checks
 * them against TestServer, whose base URL prefixes every page the app opens. The editor-say tab is
 * driven through its WebView's shadow, with the chrome and view clients called by hand for
 * progress and errors. The personal tab is checked for cache size, version names, clearing,
 * sharing, updating and page links, with started activities read from the host's ShadowActivity. A
 * PersonalPresenterImpl is also driven directly for the empty and not-yet-answered cases.
 */
package com.talnevo.shoppingguide.ui.fragment.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.dataoke.shoppingguide.app519951.R;
import com.talnevo.shoppingguide.TestServer;
import com.talnevo.shoppingguide.presenter.fpresenter.PersonalPresenterImpl;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

/** The editor-say and personal tabs against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EditorSayPersonalTabsTest {
    /**
     * JUnit builds a new instance for each test, so this field starts the server once per test.
     */
    private final String server = TestServer.start();

    private FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    @Test
    public void editorSayLoadsTheServersPageRefreshesAndReloads() {
        IndexEditorSayFragment fragment = new IndexEditorSayFragment();
        host(fragment);
        ShadowWebView web = shadowOf(fragment.webView);
        // Loading starts as the fragment is hosted, and the URL loaded is the server's editor
        // page.
        TestServer.await(() -> web.getLastLoadedUrl() != null);
        assertEquals(server + "page/editor", web.getLastLoadedUrl());
        assertTrue(fragment.webView.getSettings().getJavaScriptEnabled());

        // Progress is fed by calling the chrome client directly: below 100 the bar shows the
        // value, and at 100 it hides.
        web.getWebChromeClient().onProgressChanged(fragment.webView, 40);
        assertEquals(40, fragment.progressBarWeb.getProgress());
        assertEquals(View.VISIBLE, fragment.progressBarWeb.getVisibility());
        web.getWebChromeClient().onProgressChanged(fragment.webView, 100);
        assertEquals(View.GONE, fragment.progressBarWeb.getVisibility());

        // onRefresh reloads the WebView once and switches off the refreshing state that was set by
        // hand.
        fragment.mSwipeToLoadLayout.setRefreshing(true);
        fragment.onRefresh();
        assertEquals(1, web.getReloadInvocations());
        assertFalse(fragment.mSwipeToLoadLayout.isRefreshing());

        // A load error on the editor URL shows the error layout; -2 and "offline" are the error
        // code and text handed to the client.
        web.getWebViewClient().onReceivedError(fragment.webView, -2, "offline", server + "page/editor");
        assertEquals(View.VISIBLE, fragment.linearErrorReload.getVisibility());
        // Loading about:blank first means the final await passes only once the reload button has
        // loaded the editor page again.
        fragment.webView.loadUrl("about:blank");
        fragment.btnErrorReload.performClick();
        assertEquals(View.GONE, fragment.linearErrorReload.getVisibility());
        TestServer.await(() -> web.getLastLoadedUrl().equals(server + "page/editor"));
    }

    @Test
    public void editorSayPausesAndResumesItsWebViewAsTheTabShowsAndHides() {
        IndexEditorSayFragment fragment = new IndexEditorSayFragment();
        // Not visible while hosted, so the WebView is not resumed; the hint then drives onResume
        // and onPause.
        fragment.setUserVisibleHint(false);
        host(fragment);
        ShadowWebView web = shadowOf(fragment.webView);
        assertFalse(web.wasOnResumeCalled());
        fragment.setUserVisibleHint(true);
        assertTrue(web.wasOnResumeCalled());
        assertFalse(web.wasOnPauseCalled());
        fragment.setUserVisibleHint(false);
        assertTrue(web.wasOnPauseCalled());
    }

    @Test
    public void personalShowsCacheAndVersionsClearsSharesUpdatesAndOpensPages() throws Exception {
        // A 700-byte file under cache/img makes the shown size "700 B"; clearing deletes the
        // directory and shows "0 B".
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img");
        dir.mkdirs();
        Files.write(new File(dir, "a.png").toPath(), new byte[700]);
        IndexPersonalFragment fragment = IndexPersonalFragment.newInstance("personal");
        FragmentActivity activity = host(fragment);
        ShadowActivity started = shadowOf(activity);
        assertEquals("700 B", fragment.tvPersonalCacheSize.getText().toString());
        assertEquals("1.0", fragment.tvPersonalVersionNameOld.getText().toString());
        assertEquals("1.0", fragment.tvPersonalVersionNamePro.getText().toString());
        // The version notice and the top logo come from the server, so both are awaited before the
        // new version text is checked.
        TestServer.await(() -> fragment.tvPersonalVersionNameNotificationOld.length() > 0
                && fragment.imagePersonalTopLogo.getDrawable() != null);
        assertEquals("New: 2.1.0", fragment.tvPersonalVersionNameNotificationPro.getText().toString());

        fragment.linearPersonalClearCache.performClick();
        assertFalse(dir.exists());
        assertEquals("0 B", fragment.tvPersonalCacheSize.getText().toString());

        fragment.linearPersonalShare.performClick();
        // Sharing starts a chooser wrapping an ACTION_SEND intent that carries the share_text
        // string.
        Intent chooser = started.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(activity.getString(R.string.share_text), send.getStringExtra(Intent.EXTRA_TEXT));

        // Updating shows the download status with the new version and opens the server's download
        // page.
        fragment.linearPersonalUpdatePro.performClick();
        assertEquals(View.VISIBLE, fragment.linearDownloadStatusPro.getVisibility());
        assertEquals("Downloading version 2.1.0…", fragment.tv_personal_app_update_download_status.getText().toString());
        assertView(server + "page/download", started.getNextStartedActivity());

        fragment.linearToMycar.performClick();
        assertView(server + "page/cart", started.getNextStartedActivity());
        fragment.linearPersonalAboutUs.performClick();
        assertView(server + "page/about", started.getNextStartedActivity());
    }

    /**
     * Checks that an intent views exactly the given URL.
     */
    private static void assertView(String url, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    @Test
    public void emptyCacheUnknownCodesAndUpdateBeforeTheAnswer() {
        IndexPersonalFragment fragment = IndexPersonalFragment.newInstance("personal");
        // The hint is cleared so the tab stays hidden, and a separate presenter is built on the
        // same fragment.
        fragment.setUserVisibleHint(false);
        FragmentActivity activity = host(fragment);
        PersonalPresenterImpl presenter = new PersonalPresenterImpl(fragment);
        // With no cache directory the size still reads "0 B".
        presenter.clearCache();
        assertEquals("0 B", fragment.tvPersonalCacheSize.getText().toString());
        // None of these page codes, nor updateOld before any version answer, starts an activity;
        // updateOld only sets the status text.
        presenter.toShoppingPage(30000);
        presenter.toShoppingPage(30005);
        presenter.toPersonalPage(20004);
        presenter.toPersonalPage(20009);
        presenter.updateOld();
        assertEquals("No update information yet", fragment.tv_personal_app_update_download_status.getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aVersionEqualToTheInstalledOneShowsNoRemind() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The installed versionCode is changed before the fragment is added, so the fragment's
        // version check reads 210.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionCode = 210;
        IndexPersonalFragment fragment = IndexPersonalFragment.newInstance("personal");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Setting "stale" lets the await see the version check clear the notice to empty.
        fragment.tvPersonalVersionNameNotificationOld.setText("stale");
        TestServer.await(() -> fragment.tvPersonalVersionNameNotificationOld.length() == 0);
        assertEquals("", fragment.tvPersonalVersionNameNotificationPro.getText().toString());
    }
}
