/*
 * Keeps the SlidingPanel it was made for and answers every animation callback with nothing, so
 * attaching it changes nothing.
 */
package com.mivorio.dev354518.app372336;

import android.view.animation.Animation;

/**
 * Listens to a SlidingPanel's animations; the panel has no step that waits on them.
 */
final class SlidingPanelAnimationListener implements Animation.AnimationListener {
	final SlidingPanel panel;

	SlidingPanelAnimationListener(SlidingPanel panel) {
		this.panel = panel;
	}

	public final void onAnimationStart(Animation animation) {
	}

	public final void onAnimationRepeat(Animation animation) {
	}

	public final void onAnimationEnd(Animation animation) {
	}
}
