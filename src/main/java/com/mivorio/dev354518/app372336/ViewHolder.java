/*
 * Caches a list row's child views and the entry id last bound to it, so rows are filled without
 * repeated findViewById calls.
 */
package com.mivorio.dev354518.app372336;

import android.widget.ImageView;
import android.widget.TextView;

public final class ViewHolder {
   TextView titleView;
   TextView descriptionView;
   TextView dateView;
   ImageView thumbnailView;
   int entryId;

   protected ViewHolder() {
      this.titleView = null;
      this.descriptionView = null;
      this.dateView = null;
      this.thumbnailView = null;
      this.entryId = 0;
   }
}
