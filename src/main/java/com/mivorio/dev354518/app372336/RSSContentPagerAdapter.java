/*
 * Builds one RSSContentFragment per cursor row for a pager. Title, link and publication date are
 * read from the row, and the body comes from RSSClassicContentActivity.getEntryContent. The date
 * is shown relative to the current time, and the activity's contentOptions are passed to every
 * page.
 */
package com.mivorio.dev354518.app372336;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.Date;

public final class RSSContentPagerAdapter extends CursorPagerAdapter {
   final RSSClassicContentActivity activity;

   public RSSContentPagerAdapter(RSSClassicContentActivity activity, Context context, FragmentManager manager, Cursor cursor) {
      super(context, manager, cursor);
      this.activity = activity;
   }

   @Override
   public final Fragment getFragment(Cursor cursor) {
      String title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
      String link = cursor.getString(cursor.getColumnIndexOrThrow("link"));
      String content = RSSClassicContentActivity.getEntryContent(cursor);
      String dateText = "";
      String pubDate = cursor.getString(cursor.getColumnIndexOrThrow("pubdate"));
      // A missing, empty or unparsable pubdate gives an empty date string.
      if(pubDate != null && !pubDate.equals("")) {
         Date published = DateFormatter.parseDate(pubDate);
         Date now = new Date();
         dateText = "";
         if(published != null) {
            dateText = DateFormatter.formatRelative(published, now);
         }
      }

      return RSSContentFragment.newInstance(title, link, content, dateText, this.activity.contentOptions);
   }
}
