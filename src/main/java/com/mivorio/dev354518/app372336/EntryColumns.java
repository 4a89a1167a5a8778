/*
 * Exposes the feed provider's entries and entrieslist URIs; EntryListAdapter appends entry ids to
 * the first to key thumbnails.
 */
package com.mivorio.dev354518.app372336;

import android.net.Uri;
import android.provider.BaseColumns;

public final class EntryColumns implements BaseColumns {
   public static final Uri ENTRIES_URI = Uri.parse("content://com.mivorio.dev354518.app372336.provider.RSSFeed/entries");
   public static final Uri ENTRIES_LIST_URI = Uri.parse("content://com.mivorio.dev354518.app372336.provider.RSSFeed/entrieslist");
}
