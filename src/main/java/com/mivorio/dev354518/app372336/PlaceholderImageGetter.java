/*
 * Answers every Html image request with the shared transparent drawable from EntryListAdapter,
 * whatever the source string.
 */
package com.mivorio.dev354518.app372336;

import android.graphics.drawable.Drawable;
import android.text.Html;

final class PlaceholderImageGetter implements Html.ImageGetter {
   @Override
   public final Drawable getDrawable(String source) {
      return EntryListAdapter.placeholderDrawable;
   }
}
