/*
 * Base for ad placements: a subclass supplies a layout id, says whether it can be inflated and
 * binds the inflated view. show builds that view, adds it to a ViewGroup and, on small screens,
 * schedules a slide-out. createView inflates with no parent and calls onViewInflated before
 * returning, so the view is bound before show adds it. shown and listener are package-private
 * state that AdManager sets directly, and the lifecycle hooks default to doing nothing.
 */
package com.mivorio.dev354518.app372336;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public abstract class AdPlacement {
  boolean shown = false;
  
  AdCallback listener;
  
  protected abstract boolean isInflatable();
  
  public View createView(LayoutInflater layoutInflater) {
    int layoutId = getLayoutId();
    View view = null;
    // Returns null when the subclass is not inflatable or no inflater is given; the result of
    // onViewInflated is ignored.
    if (isInflatable() && layoutInflater != null) {
      view = layoutInflater.inflate(layoutId, null);
      if (view != null)
        onViewInflated(view); 
    } 
    return view;
  }
  
  /**
   * Returns true once a view is added, and false if the activity or group is null or no view was
   * built.
   */
  public boolean show(Activity activity, ViewGroup viewGroup, SlideDirection direction) {
    boolean added = false;
    if (activity != null && viewGroup != null) {
      View view = createView(activity.getLayoutInflater());
      if (view != null) {
        viewGroup.addView(view);
        // on small screens the ad slides out of view after a delay
        switch (direction) {
          case DOWN:
            if (ScreenSizeUtil.isSmallScreen(activity)) {
              Handler handler = new Handler();
              // Moves from its own place to one full height below it (toYDelta 1.0 relative to
              // self) over 500 ms, speeding up as it goes.
              TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F,
                  Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 1.0F);
              translateAnimation.setDuration(500L);
              translateAnimation.setInterpolator(new AccelerateInterpolator(1.0F));
              translateAnimation.setAnimationListener(new AnimationEndListener(view));
              // Starts 20000 ms (20 s) after show; AnimationEndListener is given the view to act
              // on when the slide ends.
              handler.postDelayed(new DelayedAnimationStart(view, translateAnimation), 20000L);
              // Returns early, with the same true that added would have given.
              return true;
            } 
            break;
          case UP:
            if (ScreenSizeUtil.isSmallScreen(activity)) {
              Handler handler = new Handler();
              // Same as DOWN but with toYDelta -1.0, one height upward.
              TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F,
                  Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, -1.0F);
              translateAnimation.setDuration(500L);
              translateAnimation.setInterpolator(new AccelerateInterpolator(1.0F));
              translateAnimation.setAnimationListener(new AnimationEndListener(view));
              handler.postDelayed(new DelayedAnimationStart(view, translateAnimation), 20000L);
            } 
            break;
        } 
        added = true;
      } 
    } 
    return added;
  }
  
  protected void onAttach(Activity activity) {}
  
  protected void onResume(Activity activity) {}
  
  protected void onPause(Activity activity) {}
  
  protected abstract int getLayoutId();
  
  protected abstract boolean onViewInflated(View view);
}
