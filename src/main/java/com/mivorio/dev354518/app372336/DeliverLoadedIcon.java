/*
 * Posted to the loader's Handler after LoadWorker decodes an icon; it hands that drawable to the
 * request's callback if one is set.
 */
package com.mivorio.dev354518.app372336;

import android.graphics.drawable.Drawable;

final class DeliverLoadedIcon implements Runnable {
  final LoadWorker worker;
  
  final LoadRequest request;
  
  final Drawable icon;
  
  DeliverLoadedIcon(LoadWorker worker, LoadRequest request, Drawable icon) {
    this.worker = worker;
    this.request = request;
    this.icon = icon;
  }
  
  public final void run() {
    if (this.request.callback != null)
      this.request.callback.onIconLoaded(this.icon); 
  }
}
