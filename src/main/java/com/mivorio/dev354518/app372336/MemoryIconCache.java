/*
 * Keeps icons as bitmaps in a Picasso LruCache keyed by the index as a decimal string. Each read
 * wraps the bitmap in a new BitmapDrawable, using resources from a weakly held context.
 */
package com.mivorio.dev354518.app372336;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.LruCache;

import java.lang.ref.WeakReference;

public final class MemoryIconCache implements IconCache {
  private final LruCache lruCache;
  
  private WeakReference contextRef;
  
  public MemoryIconCache(Context context) {
    this.contextRef = null;
    this.lruCache = new LruCache(context);
    this.contextRef = new WeakReference(context);
  }
  
  /**
   * Returns null when the bitmap is absent or the context has been collected, even if the bitmap
   * is still cached.
   */
  public final Drawable getIcon(int index) {
    Drawable drawable = null;
    Bitmap bitmap = this.lruCache.get(Integer.toString(index));
    Resources resources = null;
    if (this.contextRef != null) {
      Context context = (Context)this.contextRef.get();
      if (context != null)
        resources = context.getResources(); 
    } 
    if (bitmap != null && resources != null)
      drawable = new BitmapDrawable(resources, bitmap); 
    return drawable;
  }
  
  public final void putIcon(int index, Drawable drawable) {
    Bitmap bitmap = null;
    // A BitmapDrawable's own bitmap is stored as it is.
    if (drawable instanceof BitmapDrawable) {
      bitmap = ((BitmapDrawable)drawable).getBitmap();
    } else {
      // draw non-bitmap drawables into a bitmap of at least 1x1
      int width = drawable.getIntrinsicWidth();
      // Example: a drawable with intrinsic size -1 x -1 is drawn into a 1x1 bitmap.
      if (width <= 0)
        width = 1; 
      int height = drawable.getIntrinsicHeight();
      if (height <= 0)
        height = 1; 
      Bitmap rendered = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(rendered);
      // Sets the drawable's bounds to the bitmap size so it fills it; this changes the bounds of
      // the caller's drawable.
      drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
      drawable.draw(canvas);
      bitmap = rendered;
    } 
    // getBitmap can return null, in which case nothing is cached.
    if (bitmap != null)
      this.lruCache.set(Integer.toString(index), bitmap); 
  }
  
  /**
   * Tests only the bitmap, so it can be true while getIcon returns null for lack of a context.
   */
  public final boolean hasIcon(int index) {
    return (this.lruCache.get(Integer.toString(index)) != null);
  }
}
