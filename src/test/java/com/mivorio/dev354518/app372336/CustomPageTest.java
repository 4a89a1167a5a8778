/*
 * Robolectric tests of the eight Custompage activities and their web clients. Each test builds a
 * page, drives its WebView or menu through the shadows, and checks what was loaded, started or
 * shown. The areas covered are the asset each page opens, restored history, refresh and back
 * handling, loading progress, which links leave the page, downloads, database quota, geolocation
 * prompts, and the analytics session over a page's life.
 */
package com.mivorio.dev354518.app372336;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class CustomPageTest {
    /**
     * The first test walks this list, so a new page class must be added here to be covered.
     */
    static final Class<?>[] PAGES = { Custompage186129.class, Custompage186130.class,
            Custompage186131.class, Custompage186132.class, Custompage186133.class,
            Custompage186134.class, Custompage186135.class, Custompage186136.class };

    static WebView webView(Activity page) {
        return (WebView) page.findViewById(R.id.webView1);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void eachPageOpensItsOwnPlainPage() throws Exception {
        for (Class<?> type : PAGES) {
            Activity page = Robolectric.buildActivity((Class<Activity>) type).setup().get();
            String url = shadowOf(webView(page)).getLastLoadedUrl();
            String name = type.getSimpleName();
            // Each page loads index.html from the asset folder named after its own class.
            assertEquals("file:///android_asset/" + name + "/index.html", url);
            try (InputStream asset = page.getAssets().open(name + "/index.html")) {
                // The first byte must be above zero, so an empty asset fails.
                assertTrue(asset.read() > 0);
            }
        }
    }

    @Test
    public void navigationPageExtraLoadsFromTheAssetFolder() {
        // The extra holds a path inside the page's own asset folder, so two pages resolve the same
        // path into different folders.
        Intent intent = new Intent().putExtra("com.mivorio.dev354518.app372336.NAVIGATION_PAGE", "/index.html");
        Activity first = Robolectric.buildActivity(Custompage186130.class, intent).setup().get();
        Activity second = Robolectric.buildActivity(Custompage186134.class, intent).setup().get();
        assertEquals("file:///android_asset/Custompage186130/index.html", shadowOf(webView(first)).getLastLoadedUrl());
        assertEquals("file:///android_asset/Custompage186134/index.html", shadowOf(webView(second)).getLastLoadedUrl());
    }

    @Test
    public void recreatedPageRestoresItsState() {
        Bundle state = new Bundle();
        ActivityController<Custompage186131> controller = Robolectric.buildActivity(Custompage186131.class).setup();
        // A second history entry makes the restored URL differ from the default index page.
        shadowOf(controller.get().webView).pushEntryToHistory("file:///android_asset/Custompage186131/other.html");
        controller.saveInstanceState(state).pause().stop().destroy();
        Custompage186131 restored = Robolectric.buildActivity(Custompage186131.class).setup(state).get();
        assertEquals("file:///android_asset/Custompage186131/other.html", restored.webView.getUrl());
    }

    @Test
    public void refreshReloadsAndBackStepsThroughHistoryFirst() {
        Custompage186135 page = Robolectric.buildActivity(Custompage186135.class).setup().get();
        ShadowWebView web = shadowOf(page.webView);
        shadowOf(page).clickMenuItem(R.id.refresh);
        assertEquals(1, web.getReloadInvocations());

        web.setCanGoBack(true);
        // With history, onKeyDown consumes back and steps the WebView back instead of finishing.
        assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(page.isFinishing());
        web.setCanGoBack(false);
        // Without history, a full down and up reaches the default back handling, which finishes
        // the activity. goBack is not called again.
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(1, web.getGoBackInvocations());
        assertTrue(page.isFinishing());
    }

    @Test
    public void loadingShowsProgressEvenWhenItBeganBeforeTheMenu() {
        ActivityController<Custompage186129> first = Robolectric.buildActivity(Custompage186129.class).create();
        // Loading starts after create but before the menu exists, so the flag must be set even
        // with nowhere to show progress yet.
        shadowOf(first.get().webView).getWebViewClient().onPageStarted(first.get().webView, "file:///x", null);
        assertTrue(first.get().progressVisible);
        first.start().resume().visible();
        // Once visible, the earlier load shows as exactly one bar.
        assertEquals(1, progressBars(first.get().getWindow().getDecorView()));

        Custompage186133 second = Robolectric.buildActivity(Custompage186133.class).setup().get();
        // These callbacks run both onPageStarted and onPageFinished, so the page ends with no
        // progress showing.
        shadowOf(second.webView).performSuccessfulPageLoadClientCallbacks();
        assertFalse(second.loadingIndicatorShown);
        assertEquals(0, progressBars(second.getWindow().getDecorView()));
        // A new start must bring the bar back, which shows progress returns and does not only
        // hide.
        shadowOf(second.webView).getWebViewClient().onPageStarted(second.webView, "file:///x", null);
        assertTrue(second.loadingIndicatorShown);
        assertEquals(1, progressBars(second.getWindow().getDecorView()));
    }

    // How many progress bars the window shows: the refresh item's action view is one.
    private static int progressBars(View view) {
        // isShown needs the view and all its ancestors visible, so hidden bars are not counted.
        int count = view instanceof ProgressBar && view.isShown() ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            count += progressBars(((ViewGroup) view).getChildAt(i));
        }
        return count;
    }

    @Test
    public void appLinksGoToAppsAndOtherLinksStayInThePage() {
        Custompage186132 page = Robolectric.buildActivity(Custompage186132.class).setup().get();
        ShadowWebView web = shadowOf(page.webView);
        // Each scheme leaves the page: tel goes out as DIAL and the others as VIEW, each with the
        // link as data.
        String[][] links = { { "tel:5551234", Intent.ACTION_DIAL }, { "mailto:a@example.com", Intent.ACTION_VIEW },
                { "geo:0,0?q=x", Intent.ACTION_VIEW }, { "market://details?id=x", Intent.ACTION_VIEW } };
        for (String[] link : links) {
            assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(page.webView, link[0]));
            Intent sent = shadowOf(page.getApplication()).getNextStartedActivity();
            assertEquals(link[1], sent.getAction());
            assertEquals(link[0], sent.getDataString());
        }
        // An ordinary web link returns false, so the WebView loads it in place and no activity
        // starts.
        assertFalse(web.getWebViewClient().shouldOverrideUrlLoading(page.webView, "https://www.example.com/a"));
        assertNull(shadowOf(page.getApplication()).getNextStartedActivity());

        // Where no app takes the link, the page loads it itself.
        shadowOf(page.getApplication()).checkActivities(true);
        // With checkActivities on, no activity resolves tel, so the client loads the link itself
        // and still returns true.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(page.webView, "tel:5551234"));
        assertEquals("tel:5551234", web.getLastLoadedUrl());
    }

    @Test
    public void downloadsGoToAViewerAndTheChromeClientFollowsThePage() {
        Custompage186136 page = Robolectric.buildActivity(Custompage186136.class).setup().get();
        ShadowWebView web = shadowOf(page.webView);
        // The download listener hands the file's URL to another app with a VIEW intent instead of
        // downloading it.
        web.getDownloadListener().onDownloadStart("https://www.example.com/f.pdf", "agent", "", "application/pdf", 10);
        Intent sent = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertEquals("https://www.example.com/f.pdf", sent.getDataString());

        final long[] quota = { 0 };
        web.getWebChromeClient().onExceededDatabaseQuota("u", "db", 100, 5000, 0, new WebStorage.QuotaUpdater() {
            public void updateQuota(long newQuota) { quota[0] = newQuota; }
        });
        // For a current quota of 100 and an estimated size of 5000, the client must grant 10000
        // through the updater.
        assertEquals(10000, quota[0]);

        final String[] allowed = { null };
        GeolocationPermissions.Callback callback = new GeolocationPermissions.Callback() {
            public void invoke(String origin, boolean allow, boolean retain) { allowed[0] = origin + allow + retain; }
        };
        web.getWebChromeClient().onGeolocationPermissionsShowPrompt("https://a", callback);
        // While geolocationEnabled is false the callback is never invoked.
        assertNull(allowed[0]);
        page.geolocationEnabled = true;
        web.getWebChromeClient().onGeolocationPermissionsShowPrompt("https://a", callback);
        // Once enabled, the origin is allowed but not retained.
        assertEquals("https://atruefalse", allowed[0]);
    }

    @Test
    public void aPageLivesItsWholeLifeThroughTheStandIns() {
        ActivityController<Custompage186129> first = Robolectric.buildActivity(Custompage186129.class).setup();
        // Setup opens the analytics session and destroy ends it. This is checked for the launcher
        // page and for a page with its own web clients.
        assertEquals("Custom Page", AnalyticsTracker.session);
        first.get().onBackPressed();
        first.pause().stop().destroy();
        assertNull(AnalyticsTracker.session);

        ActivityController<Custompage186133> second = Robolectric.buildActivity(Custompage186133.class).setup();
        assertEquals("Custom Page", AnalyticsTracker.session);
        second.get().onBackPressed();
        second.pause().stop().destroy();
        assertNull(AnalyticsTracker.session);
        // onBackPressed with no history finishes the page.
        assertTrue(second.get().isFinishing());
    }
}
