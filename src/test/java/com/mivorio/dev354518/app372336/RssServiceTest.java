/*
 * Runs RssService against a local FeedServer, and checks what it stores through the content
 * provider and what it broadcasts. Each test gets a fresh server and one inserted channel. fetch
 * drives one full service lifecycle for a URL and a feed-type flag, then waits for the service's
 * worker thread to end, so the reads that follow see everything written. saved returns one column
 * of the channel's entries in list order. broadcasts lists the sent intents as short
 * action-and-URL strings. The cases cover RSS, Atom and RDF feeds, redirects, media flags,
 * failures, and the image behind an entry's stream.
 */
package com.mivorio.dev354518.app372336;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RssServiceTest {
    private FeedServer server;
    private ContentResolver resolver;
    private long channel;

    @Before
    public void setUp() throws Exception {
        server = new FeedServer();
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put("url", "feed");
        channel = ContentUris.parseId(resolver.insert(ChannelColumns.CHANNELS_URI, values));
    }

    @After
    public void tearDown() {
        // Stops the server after every test, so each test starts on its own port with its own
        // maps.
        server.stop();
    }

    /** Fetches url through a whole service lifecycle; the service's worker thread ends with it. */
    private void fetch(String url, String flag) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RssService.class)
                .putExtra("CHANNEL_ID", channel).putExtra("URL", url).putExtra(flag, true);
        // create runs only onCreate, so the intent is handed to onHandleIntent directly on the
        // test thread.
        ServiceController<RssService> controller = Robolectric.buildService(RssService.class, intent).create();
        // IntentService's looper field gives the worker thread, read by reflection so the test can
        // wait for it after destroy.
        Thread worker = ReflectionHelpers.<Looper>getField(controller.get(), "mServiceLooper").getThread();
        controller.get().onHandleIntent(intent);
        // Idling the main looper runs what the service posted there, such as the failure toasts
        // checked later, before the service is destroyed.
        shadowOf(getMainLooper()).idle();
        controller.destroy();
        // destroy ends the looper; the join is bounded at five seconds, and the assertion fails
        // the test if the thread is still running.
        worker.join(5000);
        assertFalse(worker.isAlive());
    }

    private List<String> saved(String column) {
        List<String> values = new ArrayList<>();
        // ENTRIES_LIST_URI gives rows in the order the list shows them, which the tests compare as
        // whole lists.
        try (Cursor c = resolver.query(EntryColumns.ENTRIES_LIST_URI, null, "channel_id=?", new String[] { "" + channel }, null)) {
            while (c.moveToNext()) {
                values.add(c.getString(c.getColumnIndexOrThrow(column)));
            }
        }
        return values;
    }

    private List<String> broadcasts() {
        List<String> sent = new ArrayList<>();
        Application app = RuntimeEnvironment.getApplication();
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            // Drops the app's action prefix so each entry reads as the action name, a space, then
            // the URL extra.
            sent.add(intent.getAction().replace("com.mivorio.dev354518.app372336.intent.action.", "") + " " + intent.getStringExtra("URL"));
        }
        return sent;
    }

    @Test
    public void anRssFeedWithMediaIsSavedOnceInTheListsOrder() throws Exception {
        String url = server.put("/rss", FeedServer.rss(server.url("")));
        // Fetching the same feed twice must not duplicate entries. Two rows remain, with the
        // later-dated Second first, while each fetch still sends its starting and processed
        // broadcasts.
        fetch(url, "MEDIA_SUPPORT");
        fetch(url, "MEDIA_SUPPORT");
        assertEquals(List.of("Second", "First"), saved("title"));
        assertEquals(List.of("http://example.com/2", "http://example.com/1"), saved("link"));
        assertEquals(List.of("Two", "One"), saved("summary"));
        // Index 1 is First, the item with media; the pubdate is stored as the raw string from the
        // feed.
        assertEquals("Mon, 14 Dec 2026 10:00:00 +0000", saved("pubdate").get(1));
        assertEquals(server.url("/1.png"), saved("thumb").get(1));
        assertEquals(server.url("/1.mp4"), saved("media_link").get(1));
        assertEquals(List.of("FEED_STARTING " + url, "FEED_PROCESSED " + url, "FEED_STARTING " + url, "FEED_PROCESSED " + url), broadcasts());
        // The feed's own title is written to the channel row.
        try (Cursor c = resolver.query(ChannelColumns.CHANNELS_URI, null, "_id=?", new String[] { "" + channel }, null)) {
            c.moveToFirst();
            assertEquals("News", c.getString(c.getColumnIndexOrThrow("title")));
        }
    }

    @Test
    public void anAtomVideoFeedKeepsItsMediaGroup() throws Exception {
        // The feed has moved: the fetch follows the redirect to it.
        server.moved.put("/old-videos", server.put("/videos", FeedServer.atom(server.url(""))));
        // With YOU_TUBE_FEED, the summary and thumbnail come from inside media:group, and the
        // published value is stored unchanged.
        fetch(server.url("/old-videos"), "YOU_TUBE_FEED");
        assertEquals(List.of("Clip"), saved("title"));
        assertEquals(List.of("http://example.com/v/1"), saved("link"));
        assertEquals(List.of("A clip"), saved("summary"));
        assertEquals(List.of(server.url("/v1.png")), saved("thumb"));
        assertEquals(List.of("2026-12-15T08:00:00+00:00"), saved("pubdate"));
    }

    @Test
    public void anRdfFeedAndAFlickrFeed() throws Exception {
        // The RDF feed keeps its item outside channel and dates it with dc:date, which is saved as
        // pubdate.
        fetch(server.put("/rdf", "<?xml version=\"1.0\"?><rdf:RDF xmlns:rdf=\"http://www.w3.org/1999/02/22-rdf-syntax-ns#\" "
                + "xmlns=\"http://purl.org/rss/1.0/\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\"><channel><title>R</title></channel>"
                + "<item><title>Rdf item</title><link>http://example.com/r</link><description>D</description>"
                + "<dc:date>2026-12-01T00:00:00Z</dc:date></item></rdf:RDF>"), "MEDIA_SUPPORT");
        assertEquals(List.of("Rdf item"), saved("title"));
        assertEquals(List.of("2026-12-01T00:00:00Z"), saved("pubdate"));

        // substring(2) removes the two characters ahead of the XML declaration, and the feed is
        // reached through a 301. The same channel then holds both feeds' entries: three titles in
        // list order.
        server.moved.put("/old-flickr", server.put("/flickr", FeedServer.rss(server.url("")).substring(2)));
        fetch(server.url("/old-flickr"), "FLICKR_ACTIVITY");
        assertEquals(List.of("Second", "First", "Rdf item"), saved("title"));
        // Under FLICKR_ACTIVITY, First's thumbnail is still saved.
        assertEquals(server.url("/1.png"), saved("thumb").get(1));
    }

    @Test
    public void withoutMediaSupportNoMediaIsSaved() throws Exception {
        // With neither media flag set, thumb and media_link stay null for First, which has both in
        // the feed.
        fetch(server.put("/rss", FeedServer.rss(server.url(""))), "NONE");
        assertEquals(List.of("Second", "First"), saved("title"));
        assertEquals(null, saved("thumb").get(1));
        assertEquals(null, saved("media_link").get(1));
    }

    @Test
    public void failuresShowTheirMessageSaveNothingAndStillFinish() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The item and rss elements are never closed, so the XML is malformed and the service's
        // parsing-error message appears as a toast.
        String broken = server.put("/broken", "<rss><channel><item><title>Half</title></channel>");
        fetch(broken, "MEDIA_SUPPORT");
        assertEquals(app.getString(R.string.error_parsing_xml), ShadowToast.getTextOfLatestToast());
        // The .invalid domain never resolves, which gives the host error. An address with no
        // scheme gives a message that quotes the address.
        fetch("http://feed.invalid/rss", "MEDIA_SUPPORT");
        assertEquals(app.getString(R.string.unable_to_resolve_host), ShadowToast.getTextOfLatestToast());
        fetch("no address", "MEDIA_SUPPORT");
        assertTrue(ShadowToast.getTextOfLatestToast().contains("no address"));
        // No failed fetch saves a row, yet each one still broadcasts both starting and processed,
        // so a listener always sees a fetch end.
        assertEquals(List.of(), saved("title"));
        assertEquals(List.of("FEED_STARTING " + broken, "FEED_PROCESSED " + broken,
                "FEED_STARTING http://feed.invalid/rss", "FEED_PROCESSED http://feed.invalid/rss",
                "FEED_STARTING no address", "FEED_PROCESSED no address"), broadcasts());
    }

    @Test
    public void anEntrysStreamIsItsImage() throws Exception {
        // A small byte array is served at the path that rss uses for First's media:thumbnail.
        byte[] image = { (byte) 0x89, 'P', 'N', 'G', 1, 2, 3 };
        server.files.put("/1.png", image);
        fetch(server.put("/rss", FeedServer.rss(server.url(""))), "MEDIA_SUPPORT");
        try (Cursor c = resolver.query(EntryColumns.ENTRIES_URI, null, "title=?", new String[] { "First" }, null)) {
            c.moveToFirst();
            Uri entry = ContentUris.withAppendedId(EntryColumns.ENTRIES_URI, c.getLong(c.getColumnIndexOrThrow("_id")));
            // Opening an entry's URI returns the stored thumbnail bytes unchanged.
            try (InputStream in = resolver.openInputStream(entry)) {
                assertArrayEquals(image, in.readAllBytes());
            }
        }
        try (Cursor c = resolver.query(EntryColumns.ENTRIES_URI, null, "title=?", new String[] { "Second" }, null)) {
            c.moveToFirst();
            Uri entry = ContentUris.withAppendedId(EntryColumns.ENTRIES_URI, c.getLong(c.getColumnIndexOrThrow("_id")));
            // Second has no thumbnail, so opening its stream must throw FileNotFoundException
            // before the body runs.
            try (InputStream in = resolver.openInputStream(entry)) {
                throw new AssertionError("an entry without an image gives none");
            } catch (java.io.FileNotFoundException expected) {
            }
        }
    }
}
