/*
 * Holds the Youtube125008 page and calls its refreshFeed whenever the pull view reports a released
 * pull.
 */
package com.mivorio.dev354518.app372336;

/**
 * A pull released on the video feed's list fetches the feed again.
 */
final class PullRefreshListener implements Refreshable {
   final Youtube125008 activity;

   PullRefreshListener(Youtube125008 activity) {
      this.activity = activity;
   }

   @Override
   public final void refresh() {
      this.activity.refreshFeed();
   }
}
