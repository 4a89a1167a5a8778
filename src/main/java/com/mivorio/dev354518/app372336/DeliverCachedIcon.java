/*
 * Posted to the loader's Handler by LoadWorker on a cache hit. When it runs, it reads the icon
 * from the cache again and passes it to the callback, skipping a null callback or an icon no
 * longer cached.
 */
package com.mivorio.dev354518.app372336;

import android.graphics.drawable.Drawable;

final class DeliverCachedIcon implements Runnable {
  final LoadWorker worker;
  
  final LoadRequest request;
  
  DeliverCachedIcon(LoadWorker worker, LoadRequest request) {
    this.worker = worker;
    this.request = request;
  }
  
  public final void run() {
    if (this.request.callback != null) {
      Drawable drawable = this.worker.owner.cache.getIcon(this.request.iconIndex);
      if (drawable != null)
        this.request.callback.onIconLoaded(drawable); 
    } 
  }
}
