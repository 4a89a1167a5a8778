/*
 * Animates a PullToRefreshBase header from one scroll value to another over about 190 ms, posting
 * itself back onto the handler every 16 ms. The first run only records the start time. Later runs
 * map the elapsed time through an accelerate-decelerate curve and pass the result to
 * setHeaderScroll. Posting stops once the target is reached or stop is called.
 */
package com.mivorio.dev354518.app372336;

import android.os.Handler;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

final class HeaderScrollRunnable implements Runnable {
   private final Interpolator interpolator;
   final PullToRefreshBase owner;
   private final int fromScroll;
   private final Handler handler;
   private boolean running;
   private long startTime;
   private final int toScroll;
   private int currentScroll;

   public HeaderScrollRunnable(PullToRefreshBase owner, Handler handler, int fromScroll, int toScroll) {
      this.owner = owner;
      this.running = true;
      this.startTime = -1L;
      this.currentScroll = -1;
      this.handler = handler;
      this.fromScroll = fromScroll;
      this.toScroll = toScroll;
      this.interpolator = new AccelerateDecelerateInterpolator();
   }

   public final void run() {
      if(this.startTime == -1L) {
         this.startTime = System.currentTimeMillis();
      } else {
         // progress scaled to 0..1000 over 190 ms
         long progress = Math.max(Math.min((System.currentTimeMillis() - this.startTime) * 1000L / 190L, 1000L), 0L);
         // Example: from 0 to -100 at 95 ms, progress is 500, the curve gives 0.5, offset is 50,
         // so scroll is -50.
         float distance = this.fromScroll - this.toScroll;
         int offset = Math.round(this.interpolator.getInterpolation(progress / 1000.0F) * distance);
         this.currentScroll = this.fromScroll - offset;
         this.owner.setHeaderScroll(this.currentScroll);
      }

      if(this.running && this.toScroll != this.currentScroll) {
         this.handler.postDelayed(this, 16L);
      }

   }

   public final void stop() {
      this.running = false;
      this.handler.removeCallbacks(this);
   }
}
