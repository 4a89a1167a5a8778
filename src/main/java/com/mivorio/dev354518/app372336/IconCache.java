/*
 * Icon store keyed by index into the icon array, read and filled by LoadWorker.
 */
package com.mivorio.dev354518.app372336;

import android.graphics.drawable.Drawable;

public interface IconCache {
  Drawable getIcon(int index);
  
  void putIcon(int index, Drawable drawable);
  
  boolean hasIcon(int index);
}
