/*
 * Sets a loaded icon on an ImageView only if the view still exists and its tag is the Integer
 * given here, so a view reused for another item ignores a late icon. The tag is cleared on
 * success.
 */
package com.mivorio.dev354518.app372336;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public final class ImageViewTarget implements DrawableTarget {
  private final SoftReference<ImageView> viewRef;
  
  private final int tag;
  
  public ImageViewTarget(ImageView imageView, int tag) {
    this.viewRef = new SoftReference<ImageView>(imageView);
    this.tag = tag;
  }
  
  public final void onIconLoaded(Drawable drawable) {
    ImageView imageView = this.viewRef.get();
    if (imageView != null) {
      Object viewTag = imageView.getTag();
      if (viewTag != null && viewTag instanceof Integer && 
        ((Integer)viewTag).intValue() == this.tag) {
        imageView.setTag(null);
        imageView.setImageDrawable(drawable);
      } 
    } 
  }
}
