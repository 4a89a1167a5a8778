/*
 * Runnable posted with a delay that starts an animation on a view held only weakly, so the pending
 * post does not keep the view alive.
 */
package com.mivorio.dev354518.app372336;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class DelayedAnimationStart implements Runnable {
  private final WeakReference<View> viewRef;
  
  private final Animation animation;
  
  public DelayedAnimationStart(View view, Animation animation) {
    this.viewRef = new WeakReference<View>(view);
    this.animation = animation;
  }
  
  public final void run() {
    View view = this.viewRef.get();
    Animation anim = this.animation;
    // A gone or collected view gets no animation.
    if (view != null && anim != null && view.getVisibility() != View.GONE)
      view.startAnimation(anim); 
  }
}
