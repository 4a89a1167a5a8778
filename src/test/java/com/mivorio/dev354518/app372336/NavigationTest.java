/*
 * Checks the action bar's navigation list on the app's page activities: the ten rows' titles and
 * icons, which screen a choice opens, and the website row that opens an address and counts a view.
 * navigation searches the decor view tree depth first for the Spinner. choose selects a row and
 * idles the main looper so the selection listener runs before any assertion. The last two tests
 * cover ExternalLinkOpener handing on ActivityNotFoundException, and IconLoader skipping an index
 * past its icons.
 */
package com.mivorio.dev354518.app372336;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    // The action bar's navigation list, as the page set it up.
    static Spinner navigation(View view) {
        if (view instanceof Spinner) {
            return (Spinner) view;
        }
        // For a view that is not a group, the loop condition fails at once and the method returns
        // null; the first Spinner found in child order wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Spinner found = navigation(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void choose(Spinner list, int position) {
        list.setSelection(position);
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void listShowsTheScreensWithTitlesAndIcons() throws Exception {
        Custompage186130 page = Robolectric.buildActivity(Custompage186130.class).setup().get();
        Spinner list = navigation(page.getWindow().getDecorView());
        NavigationAdapter adapter = (NavigationAdapter) list.getAdapter();
        // The list opens with this page's own row, 1, selected.
        assertEquals(1, list.getSelectedItemPosition());
        String[] titles = { "Page 1", "Page 2", "Page 3", "Page 4", "Page 5", "Page 6", "Page 7", "Page 8", "Videos", "Website" };
        assertEquals(titles.length, adapter.getCount());
        for (int i = 0; i < titles.length; i++) {
            // Each row asks IconLoader for its icon on a worker thread. Joining that thread and
            // idling the looper delivers the drawable before it is checked, and the cache then
            // holds the icon for that index.
            View row = adapter.getDropDownView(i, null, new FrameLayout(page));
            adapter.iconLoader.workerThread.join();
            shadowOf(getMainLooper()).idle();
            assertEquals(titles[i], ((TextView) row.findViewById(R.id.navigation_title)).getText().toString());
            assertNotNull(((ImageView) row.findViewById(R.id.navigation_icon)).getDrawable());
            assertTrue(adapter.iconLoader.cache.hasIcon(i));
        }
    }

    @Test
    public void choosingAScreenOpensItAndTheCurrentOneStaysSelected() {
        Custompage186133 page = Robolectric.buildActivity(Custompage186133.class).setup().get();
        Spinner list = navigation(page.getWindow().getDecorView());
        // Row 4 is this page's own entry, as the later check shows, so choosing it starts nothing.
        choose(list, 4);
        assertNull(shadowOf(page).getNextStartedActivity());

        // Choosing another row starts that screen's activity, yet the list returns to this page's
        // row, 4.
        choose(list, 1);
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(Custompage186130.class.getName(), opened.getComponent().getClassName());
        assertEquals(4, list.getSelectedItemPosition());
        choose(list, 8);
        assertEquals(Youtube125008.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void choosingTheWebsiteOpensItsAddressAndRecordsTheView() {
        Custompage186129 page = Robolectric.buildActivity(Custompage186129.class).setup().get();
        // dispatchedViews is a static counter that persists across tests, so the check compares it
        // with the value read before the choice.
        int dispatched = AnalyticsTracker.dispatchedViews;
        choose(navigation(page.getWindow().getDecorView()), 9);
        Intent opened = shadowOf(page.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://www.example.com/", opened.getDataString());
        assertEquals(dispatched + 1, AnalyticsTracker.dispatchedViews);
    }

    @Test
    public void aLinkThatNoAppViewsOpensNothing() {
        Custompage186129 page = Robolectric.buildActivity(Custompage186129.class).setup().get();
        // With checkActivities(true), starting an intent that no activity matches throws
        // ActivityNotFoundException. runIntent must absorb that and start nothing, while openUrl
        // lets it through to the caller.
        shadowOf(page.getApplication()).checkActivities(true);
        new Website226488().runIntent(page);
        assertNull(shadowOf(page.getApplication()).getNextStartedActivity());
        try {
            ExternalLinkOpener.openUrl(page, "https://www.example.com/");
            throw new AssertionError("openUrl hands the failure on");
        } catch (android.content.ActivityNotFoundException expected) {
        }
    }

    @Test
    public void anIconIndexOutsideTheArrayIsNeverDelivered() throws Exception {
        Custompage186129 page = Robolectric.buildActivity(Custompage186129.class).setup().get();
        // A fresh loader and cache, so the delivery count is not shared with any page's adapter.
        IconLoader loader = new IconLoader(new MemoryIconCache(page), page);
        final int[] delivered = { 0 };
        DrawableTarget target = new DrawableTarget() {
            public void onIconLoaded(android.graphics.drawable.Drawable drawable) { delivered[0]++; }
        };
        // Each call starts a worker thread that is joined before the next call. Index 99 delivers
        // nothing and index 0 is delivered both times, so after the final idle the count is 2.
        loader.loadIcon(99, target);
        loader.workerThread.join();
        loader.loadIcon(0, target);
        loader.workerThread.join();
        loader.loadIcon(0, target);
        loader.workerThread.join();
        shadowOf(getMainLooper()).idle();
        assertEquals(2, delivered[0]);
    }
}
