/*
 * Loads drawables from an icon array resource on a background thread and hands them to callers on
 * the thread that created the loader. loadIcon queues a LoadRequest and starts a thread running
 * LoadWorker, which serves each request from the IconCache or the TypedArray and posts the result
 * through handler. The context and TypedArray are held weakly, so the worker reloads the array
 * from resources once it has been collected.
 */
package com.mivorio.dev354518.app372336;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class IconLoader {
  final Handler handler;
  
  final LoadWorker worker;
  
  WeakReference contextRef;
  
  WeakReference arrayRef;
  
  private int iconArrayResId;
  
  final IconCache cache;
  
  final ArrayList queue;
  
  Thread workerThread;
  
  IconLoader(IconCache cache, Context context) {
    // Handler() binds to the constructing thread's Looper, so this constructor must run on a
    // thread that has one.
    this.handler = new Handler();
    this.worker = new LoadWorker(this, (byte)0);
    this.contextRef = null;
    this.arrayRef = null;
    this.iconArrayResId = 0;
    this.workerThread = new Thread(this.worker);
    this.cache = cache;
    this.queue = new ArrayList();
    this.iconArrayResId = R.array.activity_000_icons;
    this.contextRef = new WeakReference(context);
    Resources resources = context.getResources();
    if (resources != null)
      this.arrayRef = new WeakReference(resources.obtainTypedArray(R.array.activity_000_icons)); 
  }
  
  /**
   * Queues the icon at index for target and starts a worker that drains the queue.
   */
  public final void loadIcon(int index, DrawableTarget target) {
    LoadRequest request = new LoadRequest(this, (byte)0);
    request.iconIndex = index;
    request.callback = target;
    // LoadWorker takes requests while it holds its own lock.
    synchronized (this.worker) {
      this.queue.add(request);
    }
    // A Thread can be started only once, so a thread that has already run or is running is
    // replaced by a new one on the same worker. Overlapping workers then take the worker's lock in
    // turn.
    if (this.workerThread.getState() != Thread.State.NEW)
      this.workerThread = new Thread(this.worker);
    this.workerThread.start();
  }

  /**
   * Recycles the TypedArray only if the weak reference still holds it.
   */
  public final void recycleIcons() {
    if (this.arrayRef != null) {
      TypedArray typedArray = (TypedArray)this.arrayRef.get();
      if (typedArray != null)
        typedArray.recycle(); 
    } 
  }
  
  /**
   * Recycles the old array and, when resources are given, obtains the same array resource again
   * under a new weak reference.
   */
  public final void reloadIcons(Resources resources) {
    recycleIcons();
    if (resources != null)
      this.arrayRef = new WeakReference(resources.obtainTypedArray(this.iconArrayResId)); 
  }
}
