/*
 * Drains IconLoader's queue on a background thread. Each request is served from the cache when
 * possible; otherwise the drawable is decoded from the icon TypedArray, cached, and its delivery
 * posted to the loader's Handler. The whole drain holds this object's lock, which loadIcon also
 * takes to add requests, so additions wait until a drain ends.
 */
package com.mivorio.dev354518.app372336;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

final class LoadWorker implements Runnable {
  final IconLoader owner;
  
  private LoadWorker(IconLoader owner) {
    this.owner = owner;
  }
  
  LoadWorker(IconLoader owner, byte marker) {
    this(owner);
  }
  
  public final void run() {
    synchronized (this) {
      while (this.owner.queue.size() > 0) {
        LoadRequest request = (LoadRequest)this.owner.queue.remove(0);
        if (request != null) {
          // On a cache hit, DeliverCachedIcon is posted, and it reads the cache again when it
          // runs.
          if (this.owner.cache.hasIcon(request.iconIndex) && this.owner.cache.getIcon(request.iconIndex) != null) {
            this.owner.handler.post(new DeliverCachedIcon(this, request));
            continue;
          } 
          Context context;
          if (this.owner.contextRef != null) {
            context = (Context)this.owner.contextRef.get();
          } else {
            context = null;
          } 
          TypedArray typedArray;
          if (this.owner.arrayRef != null) {
            typedArray = (TypedArray)this.owner.arrayRef.get();
          } else {
            typedArray = null;
          } 
          // the icon array may have been collected; load it again
          if (typedArray == null && context != null) {
            this.owner.reloadIcons(context.getResources());
            if (this.owner.arrayRef != null)
              typedArray = (TypedArray)this.owner.arrayRef.get(); 
          } 
          // The index must be non-negative, below 16777215 and inside the array; e.g. index 5 with
          // a 4-entry array is skipped and no callback fires.
          if (context != null && typedArray != null && request != null && request.iconIndex >= 0 
              && request.iconIndex < 16777215 && request.iconIndex < typedArray.length()) {
            try {
              Drawable drawable = typedArray.getDrawable(request.iconIndex);
              if (drawable != null) {
                // Cached before delivery so later requests for this index take the cache path.
                this.owner.cache.putIcon(request.iconIndex, drawable);
                this.owner.handler.post(new DeliverLoadedIcon(this, request, drawable));
              } 
            } catch (Resources.NotFoundException e) {
              // no drawable for this index; skip it
            } 
          } 
        } 
      } 
    } 
  }
}
