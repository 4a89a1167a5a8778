/*
 * Implements ActivityHook as a no-op: it never reports ready or runnable, and execute does
 * nothing.
 */
package com.mivorio.dev354518.app372336;

import android.app.Activity;

public final class NullShutdownTask extends ActivityHook {
   @Override
   protected final boolean canRun(Activity activity) {
      return false;
   }

   @Override
   protected final void execute() {
   }

   @Override
   protected final boolean isReady() {
      return false;
   }
}
