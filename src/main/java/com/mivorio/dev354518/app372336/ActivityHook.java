/*
 * AppStartup calls execute only when isReady and then canRun for the page both return true;
 * execute receives no page, so a hook keeps whatever it needs itself.
 */
package com.mivorio.dev354518.app372336;

import android.app.Activity;

/**
 * A task that AppStartup offers each page once it is created; it runs only when it is ready and
 * can run for that page.
 */
public abstract class ActivityHook {
   protected abstract boolean canRun(Activity activity);

   protected abstract void execute();

   protected abstract boolean isReady();
}
