/*
 * A ListView owned by a PullToRefreshListView. Calls to setEmptyView are sent to the owner, and
 * setEmptyViewSuper gives the owner a way to reach ListView's own empty-view handling.
 */
package com.mivorio.dev354518.app372336;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;
import android.widget.ListView;

final class PullListView extends ListView implements EmptyViewSetter {
   final PullToRefreshListView owner;

   public PullListView(PullToRefreshListView owner, Context context, AttributeSet attrs) {
      super(context, attrs);
      this.owner = owner;
   }

   @Override
   public final ContextMenu.ContextMenuInfo getContextMenuInfo() {
      // Widens access to public while still returning ListView's own menu info.
      return super.getContextMenuInfo();
   }

   @Override
   public final void setEmptyView(View view) {
      this.owner.setEmptyView(view);
   }

   @Override
   public final void setEmptyViewSuper(View view) {
      super.setEmptyView(view);
   }
}
