/*
 * Exercises the video feed screen Youtube125008 end to end with a local FeedServer. The @Before
 * step opens the screen, takes the service intent it started, points its URL at the server and
 * runs RssService by hand, then settles the main looper so the list shows the stored entries. Row
 * 0 of the list is the pull-to-refresh header, so entries start at position 1. row measures and
 * lays out the list at a fixed size before returning the child at a position, which works only for
 * rows on screen. Tests cover row contents, keeping the reader's place across a refetch, the pull
 * gesture's states, taps and long presses, and action bar navigation.
 */
package com.mivorio.dev354518.app372336;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class VideoFeedTest {
    private FeedServer server;
    private String feedUrl;
    private Youtube125008 screen;
    private ListView list;
    private PullToRefreshListView pull;

    @Before
    public void openTheScreen() throws Exception {
        // AsyncTask work runs inline on the calling thread, so the screen's background loads do
        // not wait on an executor.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        server = new FeedServer();
        // A small byte array is served as Clip's thumbnail, so its row shows a loaded bitmap
        // rather than the default drawable.
        server.files.put("/v1.png", new byte[] { (byte) 0x89, 'P', 'N', 'G' });
        feedUrl = server.put("/videos", videos(""));
        ActivityController<Youtube125008> controller = Robolectric.buildActivity(Youtube125008.class).setup();
        screen = controller.get();
        pull = (PullToRefreshListView) screen.findViewById(R.id.pull_refresh_list);
        list = (ListView) pull.getRefreshableView();
        fetchAsTheServiceWould();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * newer is inserted ahead of the two fixed entries, so a refetch can add a more recent one.
     * Only Clip has a media:group with a thumbnail and description; Plain has a summary equal to
     * its title.
     */
    private String videos(String newer) {
        String base = server.url("");
        return "<feed xmlns=\"http://www.w3.org/2005/Atom\" xmlns:media=\"http://search.yahoo.com/mrss/\">" + newer
                + "<entry><title>Clip</title><link href=\"http://example.com/v/1\"/><published>2026-12-14T08:00:00Z</published>"
                + "<media:group><media:thumbnail url=\"" + base + "/v1.png\"/><media:description>About the clip</media:description></media:group></entry>"
                + "<entry><title>Plain</title><link href=\"http://example.com/v/2\"/><published>2026-12-13T08:00:00Z</published>"
                + "<summary>Plain</summary></entry></feed>";
    }

    // Runs the fetch that the screen asked for, pointed at the local server.
    private void fetchAsTheServiceWould() {
        // The screen must have asked for its configured feed URL with the YOU_TUBE_FEED flag. The
        // URL is then swapped for the local server's before the service runs.
        Intent asked = shadowOf(screen).getNextStartedService();
        assertEquals(screen.getString(R.string.Youtube125008_rss_feed_url), asked.getStringExtra("URL"));
        assertTrue(asked.getBooleanExtra("YOU_TUBE_FEED", false));
        asked.putExtra("URL", feedUrl);
        RssService service = Robolectric.buildService(RssService.class, asked).create().get();
        // onHandleIntent runs on the test thread, so the entries are stored by the time it
        // returns.
        service.onHandleIntent(asked);
        settle();
    }

    // The header's scroll runs on the clock, so it is given real time to arrive.
    private static void settle() {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        try {
            // The sleep sits between two one-second idles, so work scheduled by the first idle can
            // also run.
            Thread.sleep(250);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private View row(int position) {
        return row(position, 800);
    }

    private View row(int position, int height) {
        // Exact specs of 480 wide and the given height make the list create children only for rows
        // that fit. getChildAt is offset by the first visible position, so an off-screen position
        // gives null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, height);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    // The height that the list gives its header row.
    private int headerShown() {
        row(1);
        // Laying out at the default 800 height first brings the header's measured height up to
        // date.
        return pull.header.getMeasuredHeight();
    }

    private static String text(View row, int id) {
        View view = row.findViewById(id);
        // A hidden or gone view counts as no text, so a test can assert null for a field that is
        // not shown.
        return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : null;
    }

    @Test
    public void listsTheFetchedEntriesWithTheirThumbnails() {
        // Three rows: the header and the two entries.
        assertEquals(3, list.getCount());
        View clip = row(1);
        assertEquals("Clip", text(clip, R.id.entry_title));
        assertEquals("About the clip", text(clip, R.id.entry_description));
        assertEquals(DateFormatter.formatRelative(DateFormatter.parseDate("2026-12-14T08:00:00Z"), new Date()), text(clip, R.id.entry_date));
        BitmapDrawable thumbnail = (BitmapDrawable) ((ImageView) clip.findViewById(R.id.thumbnail)).getDrawable();
        // Clip's bitmap came from the server, not from the default resource; Plain has no
        // thumbnail and shows the default.
        assertNotEquals(R.drawable.rss_feed_default, shadowOf(thumbnail).getCreatedFromResId());
        View plain = row(2);
        assertEquals("Plain", text(plain, R.id.entry_title));
        assertNull(text(plain, R.id.entry_description));
        ImageView none = (ImageView) plain.findViewById(R.id.thumbnail);
        assertEquals(R.drawable.rss_feed_default, shadowOf(none.getDrawable()).getCreatedFromResId());
        // With nothing pulled, the header rests in PULL_TO_REFRESH.
        assertEquals(PullToRefreshBase.PULL_TO_REFRESH, pull.state);
    }

    @Test
    public void aNewFetchKeepsTheFirstVisibleEntryInPlace() {
        // At 60 pixels high only a few rows fit, so selecting 2 brings Plain's row to the top.
        row(1, 60);
        list.setSelection(2);
        row(2, 60);
        assertEquals(2, list.getFirstVisiblePosition());
        server.put("/videos", videos("<entry><title>Newest</title><link href=\"http://example.com/v/0\"/>"
                + "<published>2026-12-15T08:00:00Z</published></entry>"));
        // The refresh menu item asks the service again, and the new feed adds Newest ahead of the
        // other entries.
        shadowOf(screen).clickMenuItem(R.id.refresh);
        fetchAsTheServiceWould();
        assertEquals(4, list.getCount());
        row(0, 60);
        // After the refetch, Plain is at position 3 and is still the first visible row, so the
        // list kept the reader's place instead of jumping to the top.
        assertEquals(3, list.getFirstVisiblePosition());
        assertEquals("Plain", text(list.getChildAt(0), R.id.entry_title));
        assertEquals("Newest", ((TextView) row(1).findViewById(R.id.entry_title)).getText().toString());
    }

    private void touch(int action, float y) {
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 100, y, 0);
        // Events go to the pull view itself, which decides whether the list or the header takes
        // them.
        pull.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void pullingFromTheTopAndReleasingFetchesAgain() {
        // headerHeight is the header's full height; the header itself shows 0 until pulled.
        int header = pull.headerHeight;
        assertEquals(0, headerShown());
        touch(MotionEvent.ACTION_DOWN, 10);
        // The header shows half the distance pulled, as the short pull below checks. Moving to 10
        // plus header shows half a header, still PULL_TO_REFRESH. Moving to 20 plus twice the
        // header shows header plus 5, past the full height, so the state becomes
        // RELEASE_TO_REFRESH; moving back reverts it.
        touch(MotionEvent.ACTION_MOVE, 60);
        touch(MotionEvent.ACTION_MOVE, 10 + header);
        assertEquals(PullToRefreshBase.PULL_TO_REFRESH, pull.state);
        assertEquals(screen.getString(R.string.pull_to_refresh_pull_label), text(pull.header, R.id.pull_to_refresh_text));
        touch(MotionEvent.ACTION_MOVE, 20 + 2 * header);
        assertEquals(PullToRefreshBase.RELEASE_TO_REFRESH, pull.state);
        assertEquals(screen.getString(R.string.pull_to_refresh_release_label), text(pull.header, R.id.pull_to_refresh_text));
        touch(MotionEvent.ACTION_MOVE, 10 + header);
        assertEquals(PullToRefreshBase.PULL_TO_REFRESH, pull.state);
        touch(MotionEvent.ACTION_MOVE, 20 + 2 * header);
        // Releasing past the full height starts a refresh and shows the refreshing label; after
        // settling, the header stays fully open until the fetch completes.
        touch(MotionEvent.ACTION_UP, 20 + 2 * header);
        assertEquals(PullToRefreshBase.REFRESHING, pull.state);
        assertEquals(screen.getString(R.string.pull_to_refresh_refreshing_label), text(pull.header, R.id.pull_to_refresh_text));
        settle();
        assertEquals(header, headerShown());
        // Completing the fetch returns the header to PULL_TO_REFRESH and hides it.
        fetchAsTheServiceWould();
        assertEquals(PullToRefreshBase.PULL_TO_REFRESH, pull.state);
        assertEquals(0, headerShown());

        // A pull released short of the header's height only springs back.
        touch(MotionEvent.ACTION_DOWN, 10);
        touch(MotionEvent.ACTION_MOVE, 60);
        touch(MotionEvent.ACTION_MOVE, 80);
        // A pull of 70 pixels, from 10 to 80, shows half of it: 35.
        assertEquals((80 - 10) / 2, headerShown());
        touch(MotionEvent.ACTION_UP, 80);
        settle();
        assertEquals(0, headerShown());
        // The short pull asked for no fetch.
        assertNull(shadowOf(screen).getNextStartedService());
    }

    @Test
    public void tapOpensTheEntryLongPressSharesItAndTheHeaderDoesNeither() {
        // Position 2 is Plain; the intent's POSITION is 1 because the header row is not counted,
        // and it carries the screen's channelId.
        list.performItemClick(row(2), 2, 0);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(RSSClassicContentActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("POSITION", -1));
        assertEquals(screen.channelId, opened.getLongExtra("CHANNEL_ID", -1));

        // A long press on Clip wraps an ACTION_SEND intent whose text is the link followed by a
        // colon and a space.
        screen.onItemLongClick(list, row(1), 1, 0);
        Intent shared = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals("http://example.com/v/1: ", shared.getStringExtra(Intent.EXTRA_TEXT));

        // The header row at 0 ignores taps and long presses; the long press still returns true, so
        // the event counts as consumed, and nothing starts.
        screen.onItemClick(list, row(0), 0, 0);
        assertTrue(screen.onItemLongClick(list, row(0), 0, 0));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void withNavigationOnTheListShowsInPlaceOfHome() {
        // This screen's navigation row is 8. With the list in place the home-as-up option is off,
        // and the home intent points back to this same screen.
        assertEquals(8, screen.getSupportActionBar().getSelectedNavigationIndex());
        assertEquals(0, screen.getSupportActionBar().getDisplayOptions() & com.actionbarsherlock.app.ActionBar.DISPLAY_HOME_AS_UP);
        assertEquals(Youtube125008.class.getName(), screen.createHomeIntent().getComponent().getClassName());
    }
}
