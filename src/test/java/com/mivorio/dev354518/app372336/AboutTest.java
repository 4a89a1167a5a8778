/*
 * Robolectric checks of the About screen. The about menu item on a custom page must start
 * About38705, and its website view must start a view intent. SlidingPanel and ScrollingTextView
 * must also build from attribute sets inside an activity.
 */
package com.mivorio.dev354518.app372336;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.AttributeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Test
    public void theMenusAboutOpensAboutWhoseLinksOpen() {
        Custompage186134 page = Robolectric.buildActivity(Custompage186134.class).setup().get();
        shadowOf(page).clickMenuItem(R.id.about);
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(About38705.class.getName(), opened.getComponent().getClassName());

        About38705 about = Robolectric.buildActivity(About38705.class, opened).setup().get();
        about.findViewById(R.id.about_website).performClick();
        Intent link = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://www.example.com/", link.getDataString());
    }

    @Test
    public void slidingPanelAndScrollingTextViewInflate() {
        About38705 about = Robolectric.buildActivity(About38705.class).setup().get();
        AttributeSet unset = Robolectric.buildAttributeSet().build();
        AttributeSet set = Robolectric.buildAttributeSet().addAttribute(R.attr.duration, "500").build();
        // Without a duration attribute the panel keeps 300, and an explicit 500 is taken as given.
        assertEquals(300, duration(new SlidingPanel(about, unset)));
        assertEquals(500, duration(new SlidingPanel(about, set)));
        ScrollingTextView text = new ScrollingTextView(about, unset);
        // The text view reports itself focused from creation, with no focus request made.
        assertEquals(true, text.isFocused());
    }

    private static int duration(SlidingPanel panel) {
        try {
            // duration is private, so reflection reads it. A renamed or missing field fails the
            // test with an AssertionError.
            java.lang.reflect.Field field = SlidingPanel.class.getDeclaredField("duration");
            field.setAccessible(true);
            return field.getInt(panel);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
