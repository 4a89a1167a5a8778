/*
 * Receiver for a loaded icon, called on the loader's Handler thread.
 */
package com.mivorio.dev354518.app372336;

import android.graphics.drawable.Drawable;

public interface DrawableTarget {
  void onIconLoaded(Drawable drawable);
}
