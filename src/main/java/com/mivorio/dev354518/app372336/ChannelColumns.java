/*
 * Exposes the content URI of the provider's channels collection, along with the inherited
 * BaseColumns names.
 */
package com.mivorio.dev354518.app372336;

import android.net.Uri;
import android.provider.BaseColumns;

public final class ChannelColumns implements BaseColumns {
   public static final Uri CHANNELS_URI = Uri.parse("content://com.mivorio.dev354518.app372336.provider.RSSFeed/channels");
}
