/*
 * Runs the launcher page, Custompage186129, through Robolectric's full activity setup. It then
 * prints the title, each entry of the action bar's navigation list with the selected one marked,
 * and the URL the web view last loaded. Finally it renders the window's decor view into a bitmap
 * and saves it as PNG.
 */
package com.mivorio.dev354518.app372336;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.actionbarsherlock.app.ActionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app in its host, Robolectric, as a user opens it: the launcher screen through its
 * whole start-up. Prints what the screen shows and writes target/start.png of its window.
 * Run it with the README's start command; it is not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Custompage186129 page = Robolectric.buildActivity(Custompage186129.class).setup().get();
        // This runs the tasks posted to the main looper during setup before anything is read.
        shadowOf(getMainLooper()).idle();
        ActionBar bar = page.getSupportActionBar();
        NavigationAdapter navigation = new ListAccessChecker().lookup(page, "list");
        System.out.println("Title: " + page.getTitle());
        for (int i = 0; i < navigation.getCount(); i++) {
            String mark = i == bar.getSelectedNavigationIndex() ? " (selected)" : "";
            System.out.println("Navigation " + i + ": " + navigation.getItem(i) + mark);
        }
        System.out.println("Page URL: " + shadowOf(page.webView).getLastLoadedUrl());
        View window = page.getWindow().getDecorView();
        // Native graphics mode makes the draw produce real pixels. The decor view must already be
        // laid out, because a zero width makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // PNG is lossless, so the quality value has no effect. The target directory must already
        // exist, or the stream fails to open.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Window: target/start.png (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }
}
