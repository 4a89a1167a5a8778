package com.mivorio.dev354518.app372336;

import android.graphics.drawable.Drawable;

/**
 * Icon store keyed by index into the icon array. LoadWorker checks it before loading.
 */
public abstract interface IconCache {
  public abstract Drawable getIcon(int index);
  
  public abstract void putIcon(int index, Drawable drawable);
  
  public abstract boolean hasIcon(int index);
}
