/*
 * Checks each hook in the fixed array in order for every created page and runs the ones that are
 * ready and accept it. The array is built once per class load, so hooks keep their state across
 * pages.
 */
package com.mivorio.dev354518.app372336;

import android.app.Activity;

/**
 * Runs the startup hooks at the end of each page's onCreate. The hooks are stand-ins that never
 * run: the services they would start are not rebuilt.
 */
public final class AppStartup {
   private static final ActivityHook[] hooks = { new NullStartupTask(), new NullShutdownTask() };

   static void onActivityCreated(Activity activity) {
      for (ActivityHook hook : hooks) {
         // Because of the short-circuit, canRun is never asked of a hook that is not ready.
         if (hook.isReady() && hook.canRun(activity)) {
            hook.execute();
         }
      }
   }
}
