/*
 * Analytics state held in static fields: a session name set by startSession and cleared by
 * endSession, and view counts that trackView and dispatch move along.
 */
package com.mivorio.dev354518.app372336;

import android.content.Context;

/**
 * Stand-in for the analytics service, which is not rebuilt: it keeps the open session and the
 * views recorded since the last dispatch, and sends them nowhere.
 */
public final class AnalyticsTracker {
   static String session;
   static int pendingViews;
   static int dispatchedViews;

   static void initialize(Context context) {
   }

   static void startSession(Context context, String name) {
      session = name;
   }

   static void endSession(Context context) {
      session = null;
   }

   static void trackView(String name) {
      pendingViews++;
   }

   /**
    * Pending views join the total and the pending count restarts, so 3 pending and 5 dispatched
    * become 0 and 8.
    */
   static void dispatch() {
      dispatchedViews += pendingViews;
      pendingViews = 0;
   }
}
