/*
 * A FrameLayout that watches vertical drags over its refreshable view. Once a downward drag passes
 * the touch slop while isReadyForPull holds, it takes the gesture, moves the header through
 * padding, and switches between PULL_TO_REFRESH and RELEASE_TO_REFRESH at headerHeight. A release
 * in RELEASE_TO_REFRESH calls setRefreshing and the listener. Only onRefreshComplete leads back
 * out of REFRESHING, and until then touches pass to the child.
 */
package com.mivorio.dev354518.app372336;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Pull to refresh: pulled down from its top, the view shows its header; released past the header's
 * height, it refreshes. The header's scroll is 0 when hidden and -headerHeight when shown whole.
 */
public abstract class PullToRefreshBase extends FrameLayout {
   static final int PULL_TO_REFRESH = 0;
   static final int RELEASE_TO_REFRESH = 1;
   static final int REFRESHING = 2;
   /** A pull moves the header half as far as the finger. */
   private static final float FRICTION = 2.0F;

   final PullToRefreshHeader header;
   final int headerHeight;
   int state = PULL_TO_REFRESH;
   private final Handler handler = new Handler();
   private final int touchSlop;
   private HeaderScrollRunnable scrollRunnable = null;
   private Refreshable onRefreshListener = null;
   private float startY = 0;
   private boolean pulling = false;

   protected PullToRefreshBase(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.header = new PullToRefreshHeader(context, 1, context.getString(R.string.pull_to_refresh_release_label),
            context.getString(R.string.pull_to_refresh_pull_label), context.getString(R.string.pull_to_refresh_refreshing_label));
      // The header is measured before any layout to learn its natural height, which fixes
      // headerHeight for the threshold and the scroll range.
      this.header.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
      this.headerHeight = this.header.getMeasuredHeight();
      // The finger must move past the slop before a drag counts as a pull, so taps and small moves
      // still reach the list.
      this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
      this.header.showPullLabel();
      setHeaderScroll(0);
   }

   /** Whether the refreshable view shows its top, where a pull starts. */
   abstract boolean isReadyForPull();

   public abstract View getRefreshableView();

   /** The header's row takes the padding: a FrameLayout such as the header never measures below its content. */
   final void setHeaderScroll(int scroll) {
      // Padding is -headerHeight - scroll. With headerHeight 60, scroll 0 gives -60 (hidden),
      // scroll -30 gives -30 (half shown) and scroll -60 gives 0 (shown whole).
      this.header.getChildAt(0).setPadding(0, -this.headerHeight - scroll, 0, 0);
   }

   private void smoothScrollTo(int scroll) {
      if (this.scrollRunnable != null) {
         // Stops a running animation so two animations do not write the padding at once.
         this.scrollRunnable.stop();
      }
      // Inverts setHeaderScroll: a padding of -30 with headerHeight 60 reads back as scroll -30.
      int current = -this.headerHeight - this.header.getChildAt(0).getPaddingTop();
      if (current != scroll) {
         this.scrollRunnable = new HeaderScrollRunnable(this, this.handler, current, scroll);
         this.handler.post(this.scrollRunnable);
      }
   }

   public final void setOnRefreshListener(Refreshable listener) {
      this.onRefreshListener = listener;
   }

   public final void setRefreshing() {
      // Can also be called without a pull; it shows the refreshing label and scrolls the header
      // fully into view.
      this.state = REFRESHING;
      this.header.showRefreshing();
      smoothScrollTo(-this.headerHeight);
   }

   public final void onRefreshComplete() {
      this.state = PULL_TO_REFRESH;
      this.header.showPullLabel();
      smoothScrollTo(0);
   }

   @Override
   public boolean onInterceptTouchEvent(MotionEvent event) {
      // While refreshing, pulls are ignored and every touch goes to the child.
      if (this.state == REFRESHING) {
         return false;
      }
      if (event.getAction() == MotionEvent.ACTION_DOWN) {
         this.startY = event.getY();
         this.pulling = false;
      } else if (event.getAction() == MotionEvent.ACTION_MOVE && !this.pulling) {
         // Only a downward move counts: y must grow by more than the slop from the ACTION_DOWN
         // point, and the child must show its top.
         this.pulling = event.getY() - this.startY > this.touchSlop && isReadyForPull();
      }
      // Returning true takes the gesture from the child from this move on, and the rest of the
      // gesture comes to onTouchEvent.
      return this.pulling;
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      if (!this.pulling) {
         return false;
      }
      if (event.getAction() == MotionEvent.ACTION_MOVE) {
         // Friction halves the finger's travel, so a drag of 100 px pulls the header 50 px. A drag
         // above the start point clamps to 0, which hides the header.
         pull(Math.max(0, Math.round((event.getY() - this.startY) / FRICTION)));
      } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
         this.pulling = false;
         // A release at or past headerHeight starts refreshing; any shorter release animates the
         // header back to hidden.
         if (this.state == RELEASE_TO_REFRESH) {
            setRefreshing();
            if (this.onRefreshListener != null) {
               this.onRefreshListener.refresh();
            }
         } else {
            smoothScrollTo(0);
         }
      }
      return true;
   }

   private void pull(int distance) {
      setHeaderScroll(-distance);
      // Both switches use the same threshold. With headerHeight 60, a drag of 120 px gives 60 and
      // shows the release label, and dragging back to 118 px gives 59 and resets the arrow.
      if (this.state == PULL_TO_REFRESH && distance >= this.headerHeight) {
         this.state = RELEASE_TO_REFRESH;
         this.header.showReleaseLabel();
      } else if (this.state == RELEASE_TO_REFRESH && distance < this.headerHeight) {
         this.state = PULL_TO_REFRESH;
         this.header.resetArrow();
      }
   }
}
