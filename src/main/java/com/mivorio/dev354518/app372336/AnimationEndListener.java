/*
 * Acts only when an animation ends, ignoring start and repeat, and then sets the view given to the
 * constructor to GONE; a repeating animation therefore hides the view only after its last pass.
 */
package com.mivorio.dev354518.app372336;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the ad view once its slide-out animation ends, so it no longer takes space.
 */
final class AnimationEndListener implements Animation.AnimationListener {
  private final View view;

  AnimationEndListener(View view) {
    this.view = view;
  }

  public final void onAnimationStart(Animation animation) {
  }

  public final void onAnimationRepeat(Animation animation) {
  }

  public final void onAnimationEnd(Animation animation) {
    this.view.setVisibility(View.GONE);
  }
}
