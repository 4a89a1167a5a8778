/*
 * parseDate tries the patterns in order and returns the first date read from the whole trimmed
 * text; formatRelative hands the two instants to DateUtils with minutes as the smallest unit.
 */
package com.mivorio.dev354518.app372336;

import android.text.format.DateUtils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reads the dates of feeds, RSS's (RFC 822) and Atom's (ISO 8601), and tells them relative to now.
 */
public final class DateFormatter {
	/**
	 * Longer forms come before shorter ones. For example, ISO text with minutes but no seconds
	 * fails both seconds forms and is then read by the minutes form.
	 */
	private static final String[] PATTERNS = {
			"EEE, d MMM yyyy HH:mm:ss Z", "EEE, d MMM yyyy HH:mm:ss z", "d MMM yyyy HH:mm:ss Z",
			"EEE, d MMM yyyy HH:mm Z", "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX",
			"yyyy-MM-dd'T'HH:mmXXX", "yyyy-MM-dd" };

	/**
	 * Returns null for text that none of the feed date forms reads whole.
	 */
	public static Date parseDate(String text) {
		String trimmed = text.trim();
		for (String pattern : PATTERNS) {
			// A new format is made for each attempt because SimpleDateFormat keeps state between
			// parses and is not thread-safe. Locale.US lets English day and month names parse
			// whatever the device language is.
			SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
			// Strict parsing rejects out-of-range fields, such as month 13, instead of rolling
			// them into the next year.
			format.setLenient(false);
			ParsePosition position = new ParsePosition(0);
			Date date = format.parse(trimmed, position);
			// parse stops at the first character it cannot use, so a date followed by extra text
			// would read in part; requiring the index to reach the end rejects that and moves on
			// to the next pattern.
			if (date != null && position.getIndex() == trimmed.length()) {
				return date;
			}
		}
		return null;
	}

	/**
	 * Such as "5 minutes ago" or "2 days ago"; a date more than a week back shows as the date.
	 */
	public static String formatRelative(Date date, Date now) {
		// With minutes as the smallest unit, a difference of seconds is never shown in seconds.
		return DateUtils.getRelativeTimeSpanString(date.getTime(), now.getTime(), DateUtils.MINUTE_IN_MILLIS).toString();
	}
}
