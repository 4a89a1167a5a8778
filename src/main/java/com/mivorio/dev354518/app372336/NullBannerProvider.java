/*
 * Implements AdPlacement so it never produces anything: createView returns null, the layout id is
 * zero, inflation is reported unsupported, and show returns false without touching the container.
 */
package com.mivorio.dev354518.app372336;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class NullBannerProvider extends AdPlacement {
   @Override
   public final View createView(LayoutInflater inflater) {
      return null;
   }

   @Override
   protected final int getLayoutId() {
      return 0;
   }

   @Override
   protected final boolean isInflatable() {
      return false;
   }

   @Override
   protected final boolean onViewInflated(View view) {
      return false;
   }

   @Override
   public final boolean show(Activity activity, ViewGroup container, SlideDirection direction) {
      return false;
   }
}
