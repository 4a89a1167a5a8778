/*
 * Checks the entry reader screen under Robolectric. The @Before step inserts one channel and three
 * entries through the app's content provider. Each test then opens RSSClassicContentActivity with
 * that channel's id and a list position, and inspects the pager's fragment pages. The helpers
 * page, text and web reach a page by its fragment tag, a TextView by id, and the shadow of the
 * page's WebView, so assertions can see what each page loaded. Later tests cover the WebView
 * client's link handling and progress indicator, the pager's scroll check, and DateFormatter
 * parsing.
 */
package com.mivorio.dev354518.app372336;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class EntryViewerTest {
    /**
     * Row id of the channel inserted in saveEntries; open passes it to the activity so it pages
     * through this channel's entries.
     */
    private long channel;

    @Before
    public void saveEntries() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put("url", "feed");
        // parseId reads the new row's id from the returned content URI, and every entry below
        // points at it through channel_id.
        channel = ContentUris.parseId(resolver.insert(ChannelColumns.CHANNELS_URI, values));
        // Each row is title, pubdate, summary, content, date. The first test expects positions 0,
        // 1, 2 to hold New, Middle, Old, which matches the date values 3, 2, 1 rather than
        // insertion order. The pubdates are one parseable string, one free text and one null.
        // Content is null, set or empty, so each case shows a different body source.
        Object[][] entries = { { "Old", "yesterday", "<p>old summary</p>", null, 1L },
                { "New", "2026-12-15T08:00:00Z", "s", "<p>new content</p>", 3L },
                { "Middle", null, "<p>middle summary</p>", "", 2L } };
        for (Object[] entry : entries) {
            values = new ContentValues();
            values.put("channel_id", channel);
            values.put("title", (String) entry[0]);
            // Each link is distinct because it becomes the WebView's base URL, which the first
            // test checks.
            values.put("link", "https://example.com/" + entry[0]);
            values.put("pubdate", (String) entry[1]);
            values.put("summary", (String) entry[2]);
            values.put("content", (String) entry[3]);
            values.put("date", (Long) entry[4]);
            resolver.insert(EntryColumns.ENTRIES_URI, values);
        }
    }

    private RSSClassicContentActivity open(int position) {
        Intent intent = new Intent().putExtra("CHANNEL_ID", channel).putExtra("POSITION", position);
        RSSClassicContentActivity activity = Robolectric.buildActivity(RSSClassicContentActivity.class, intent).setup().get();
        // Runs the posted main-thread work so the pager has created its fragments before any
        // lookup.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static View page(RSSClassicContentActivity activity, int position) {
        // The tag is built from the pager's view id and the position; if no fragment carries it,
        // findFragmentByTag returns null and getView throws NullPointerException.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.content_pager + ":" + position).getView();
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static ShadowWebView web(View page) {
        return shadowOf((WebView) page.findViewById(R.id.content_webview));
    }

    @Test
    public void opensTheChosenEntryAndSwipesToItsNeighboursInTheListsOrder() {
        // Opening at position 1 lets the test read both the chosen page and its neighbour at 0
        // without swiping.
        RSSClassicContentActivity activity = open(1);
        WebViewPager pager = (WebViewPager) activity.findViewById(R.id.content_pager);
        assertEquals(1, pager.getCurrentItem());
        View middle = page(activity, 1);
        assertEquals("Middle", text(middle, R.id.content_title));
        // Middle's pubdate is null, so its date line is gone.
        assertEquals(View.GONE, middle.findViewById(R.id.content_date).getVisibility());
        // Middle's content is empty, and the page shows its summary instead.
        assertTrue(web(middle).getLastLoadDataWithBaseURL().data.contains("<p>middle summary</p>"));
        assertEquals("https://example.com/Middle", web(middle).getLastLoadDataWithBaseURL().baseUrl);

        View newest = page(activity, 0);
        assertEquals("New", text(newest, R.id.content_title));
        // The expected text is computed with the same two calls against the current time, so it
        // follows the clock rather than a fixed string.
        assertEquals(DateFormatter.formatRelative(DateFormatter.parseDate("2026-12-15T08:00:00Z"), new Date()), text(newest, R.id.content_date));
        assertTrue(web(newest).getLastLoadDataWithBaseURL().data.contains("<p>new content</p>"));

        // Swiping to 2 needs an idle before the lookup so the pager builds the Old page; its
        // free-text pubdate does not parse, so the date is hidden as well.
        pager.setCurrentItem(2);
        shadowOf(getMainLooper()).idle();
        View old = page(activity, 2);
        assertEquals("Old", text(old, R.id.content_title));
        assertEquals(View.GONE, old.findViewById(R.id.content_date).getVisibility());
    }

    @Test
    public void linksFollowTheContentRulesAndLoadingShowsProgress() {
        RSSClassicContentActivity activity = open(0);
        WebView view = (WebView) page(activity, 0).findViewById(R.id.content_webview);
        ShadowWebView web = shadowOf(view);
        // The client's callbacks are called directly: a started load shows the action bar's custom
        // view and a finished one hides it.
        web.getWebViewClient().onPageStarted(view, "about:blank", null);
        assertTrue(activity.getSupportActionBar().getCustomView().isShown());
        web.getWebViewClient().onPageFinished(view, "about:blank");
        assertFalse(activity.getSupportActionBar().getCustomView().isShown());

        // tel and geo URLs are taken out of the WebView and each starts an activity: a dial intent
        // for the first, an intent carrying the same URI for the second.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(view, "tel:5551234"));
        assertEquals(Intent.ACTION_DIAL, shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(view, "geo:1,2"));
        assertEquals("geo:1,2", shadowOf(activity).getNextStartedActivity().getDataString());

        // With an anchor tap as the hit-test result, an outside web link goes to another activity,
        // while a page under the app's assets loads inside the WebView and starts nothing.
        web.setHitTestResult(hit(WebView.HitTestResult.SRC_ANCHOR_TYPE));
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(view, "https://example.com/other"));
        assertEquals("https://example.com/other", shadowOf(activity).getNextStartedActivity().getDataString());
        web.getWebViewClient().shouldOverrideUrlLoading(view, "file:///android_asset/Custompage186129/index.html");
        assertEquals("file:///android_asset/Custompage186129/index.html", web.getLastLoadedUrl());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A load that nobody tapped stays in the page.
        web.setHitTestResult(hit(WebView.HitTestResult.UNKNOWN_TYPE));
        web.getWebViewClient().shouldOverrideUrlLoading(view, "https://example.com/redirect");
        assertEquals("https://example.com/redirect", web.getLastLoadedUrl());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Builds a HitTestResult of the given type, so the client can be shown a tapped link or an
     * untapped load.
     */
    private static WebView.HitTestResult hit(int type) {
        WebView.HitTestResult result = new WebView.HitTestResult();
        result.setType(type);
        return result;
    }

    @Test
    public void thePagerLeavesASwipeToAPageThatCanStillScroll() {
        RSSClassicContentActivity activity = open(0);
        // A one-element array lets the anonymous subclass read a flag the test flips after
        // construction.
        final boolean[] scrollable = { true };
        ExtendedWebView view = new ExtendedWebView(activity, null) {
            @Override
            protected int computeHorizontalScrollRange() {
                // A range of 2000 against the 300-pixel width laid out below means there is
                // content to scroll; 0 means none.
                return scrollable[0] ? 2000 : 0;
            }
        };
        view.layout(0, 0, 300, 400);
        WebViewPager pager = new WebViewPager(activity, null);
        // At scroll offset 0 with 2000 of range, dx -10 is answered true and dx 10 false. Once the
        // range is 0, -10 is false too, so the pager takes that swipe.
        assertTrue(pager.canScroll(view, false, -10, 5, 5));
        assertFalse(pager.canScroll(view, false, 10, 5, 5));
        scrollable[0] = false;
        assertFalse(pager.canScroll(view, false, -10, 5, 5));
    }

    @Test
    public void dateFormatterReadsRssAndAtomDatesAndRefusesOthers() {
        // All four accepted strings name this same instant: two RFC 822 forms, and two ISO 8601
        // forms. One ISO form has milliseconds and a +01:00 offset, one hour ahead of the others.
        Date expected = new Date(1765872000000L);
        assertEquals(expected, DateFormatter.parseDate("Tue, 16 Dec 2025 08:00:00 +0000"));
        assertEquals(expected, DateFormatter.parseDate("Tue, 16 Dec 2025 08:00:00 GMT"));
        assertEquals(expected, DateFormatter.parseDate("2025-12-16T08:00:00Z"));
        assertEquals(expected, DateFormatter.parseDate("2025-12-16T09:00:00.000+01:00"));
        // Free text, and a valid date followed by trailing text, both give null, so parsing must
        // consume the whole string.
        assertNull(DateFormatter.parseDate("yesterday"));
        assertNull(DateFormatter.parseDate("2025-12-16T08:00:00Z trailing"));
        // formatRelative takes the date and a reference time; 300000 ms later it gives this text.
        assertEquals("5 minutes ago", DateFormatter.formatRelative(expected, new Date(expected.getTime() + 5 * 60000)));
    }
}
