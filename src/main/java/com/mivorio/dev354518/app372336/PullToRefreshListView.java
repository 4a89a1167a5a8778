/*
 * Puts a PullListView inside a PullToRefreshBase layout. The constructor builds the list, gives it
 * the standard list id, adds the base's header as a header row and makes the list fill the layout.
 * The base calls isReadyForPull to decide whether a drag may start a pull.
 */
package com.mivorio.dev354518.app372336;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A ListView with pull to refresh. The pull header is the list's one header row, so list
 * position 1 is the adapter's first row.
 */
public class PullToRefreshListView extends PullToRefreshBase {
   private final PullListView listView;

   public PullToRefreshListView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.listView = new PullListView(this, context, null);
      this.listView.setId(android.R.id.list);
      // Passing false keeps the pull header from being selectable, so taps on it are not list
      // clicks.
      this.listView.addHeaderView(this.header, null, false);
      addView(this.listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
   }

   @Override
   public View getRefreshableView() {
      return this.listView;
   }

   @Override
   boolean isReadyForPull() {
      View first = this.listView.getChildAt(0);
      // A pull is ready only at the very top: position 0 is the first visible one and its view has
      // not scrolled above the top padding. A list with no child views counts as being at the top.
      return this.listView.getFirstVisiblePosition() == 0 && (first == null || first.getTop() >= this.listView.getPaddingTop());
   }

   /**
    * The empty view stands in this layout over the list, which shows it while it has no rows.
    */
   public void setEmptyView(View emptyView) {
      if (emptyView != null && emptyView.getParent() == null) {
         addView(emptyView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      }
      this.listView.setEmptyViewSuper(emptyView);
   }
}
