/*
 * Receives the feed rules' calls: startEntry opens a ContentValues, set fills its columns,
 * endEntry filters and saves it, and setChannelTitle writes the channel row at once. The calls
 * must nest: a set outside a started entry is dropped, and endEntry without one does nothing.
 */
package com.mivorio.dev354518.app372336;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;

import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Writes what the feed rules read into the provider, under one channel. An entry already saved
 * for the channel, by its link (or its title where it has none), is not saved again.
 */
final class FeedSaver {
	/**
	 * Matches the src of an img tag quoted either way; group 1 holds the address, and find takes
	 * the first image.
	 */
	private static final Pattern IMAGE = Pattern.compile("<img[^>]+src=[\"']([^\"']+)[\"']", Pattern.CASE_INSENSITIVE);

	private final ContentResolver resolver;
	private final long channelId;
	private final boolean media;
	private final boolean pinterest;
	/**
	 * Non-null only between startEntry and endEntry.
	 */
	private ContentValues entry = null;

	FeedSaver(ContentResolver resolver, long channelId, boolean media, boolean pinterest) {
		this.resolver = resolver;
		this.channelId = channelId;
		this.media = media;
		this.pinterest = pinterest;
	}

	void setChannelTitle(String title) {
		ContentValues values = new ContentValues();
		values.put("title", title);
		resolver.update(ChannelColumns.CHANNELS_URI, values, "_id=?", new String[] { String.valueOf(channelId) });
	}

	void startEntry() {
		entry = new ContentValues();
	}

	/**
	 * Sets a column of the entry being read; the first non-empty value that the feed gives wins.
	 */
	void set(String column, String value) {
		if (entry != null && value != null && !value.equals("") && !entry.containsKey(column)) {
			entry.put(column, value);
		}
	}

	void endEntry() {
		ContentValues values = entry;
		// The entry is cleared before any return, so a later set cannot touch an entry that has
		// ended, whether it was saved or not.
		entry = null;
		if (values == null) {
			return;
		}
		// Without media, thumb and media_link are dropped even when the feed gave them.
		if (!media) {
			values.remove("thumb");
			values.remove("media_link");
		} else if (pinterest && !values.containsKey("thumb") && values.containsKey("summary")) {
			// Pinterest gives its image only inside the description.
			Matcher image = IMAGE.matcher(values.getAsString("summary"));
			if (image.find()) {
				values.put("thumb", image.group(1));
			}
		}
		// When the entry has neither a link nor a title, its key is the empty string; ifnull makes
		// a saved null title match it, so a channel keeps only one such entry.
		String keyColumn = values.containsKey("link") ? "link" : "title";
		String key = values.containsKey(keyColumn) ? values.getAsString(keyColumn) : "";
		Cursor saved = resolver.query(EntryColumns.ENTRIES_URI, new String[] { "_id" },
				"channel_id=? AND ifnull(" + keyColumn + ",'')=?", new String[] { String.valueOf(channelId), key }, null);
		try {
			// Any saved row of this channel with the same key skips the insert, and the finally
			// closes the cursor on both paths.
			if (saved != null && saved.getCount() > 0) {
				return;
			}
		} finally {
			if (saved != null) {
				saved.close();
			}
		}
		values.put("channel_id", channelId);
		// pubdate keeps the feed's text. date gets milliseconds only when DateFormatter reads that
		// text, and is otherwise left out.
		Date date = values.containsKey("pubdate") ? DateFormatter.parseDate(values.getAsString("pubdate")) : null;
		if (date != null) {
			values.put("date", date.getTime());
		}
		resolver.insert(EntryColumns.ENTRIES_URI, values);
	}
}
