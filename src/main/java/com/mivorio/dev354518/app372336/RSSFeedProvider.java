/*
 * Stores channels and entries in one SQLite database and serves them through content URIs that
 * MATCHER maps to tables. query narrows entries/<id> to that row and orders entrieslist. Every
 * write notifies the channels URI or the entries URI so open cursors reload. openFile downloads an
 * entry's image once into the cache directory and afterwards serves that file read-only.
 */
package com.mivorio.dev354518.app372336;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * The feeds' channels and entries. channels and entries are the tables; entries/<id> is one entry,
 * whose stream is its image; entrieslist is the entries in the list's order, newest first.
 */
public class RSSFeedProvider extends ContentProvider {
	static final String AUTHORITY = "com.mivorio.dev354518.app372336.provider.RSSFeed";
	private static final int CHANNELS = 1;
	private static final int ENTRIES = 2;
	private static final int ENTRY = 3;
	private static final int ENTRIES_LIST = 4;
	private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

	static {
		MATCHER.addURI(AUTHORITY, "channels", CHANNELS);
		MATCHER.addURI(AUTHORITY, "entries", ENTRIES);
		MATCHER.addURI(AUTHORITY, "entries/#", ENTRY);
		MATCHER.addURI(AUTHORITY, "entrieslist", ENTRIES_LIST);
	}

	private SQLiteOpenHelper helper;

	@Override
	public boolean onCreate() {
		// The helper opens the database on the first getReadableDatabase or getWritableDatabase
		// call. That first open creates both tables.
		helper = new SQLiteOpenHelper(getContext(), "rssfeed.db", null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("CREATE TABLE channels (_id INTEGER PRIMARY KEY AUTOINCREMENT, url TEXT, title TEXT)");
				db.execSQL("CREATE TABLE entries (_id INTEGER PRIMARY KEY AUTOINCREMENT, channel_id INTEGER, title TEXT, "
						+ "summary TEXT, link TEXT, content TEXT, pubdate TEXT, date INTEGER, thumb TEXT, media_link TEXT)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
		return true;
	}

	/**
	 * All three entry URIs share the entries table, and only query tells them apart. An unmatched
	 * URI throws.
	 */
	private static String table(Uri uri) {
		switch (MATCHER.match(uri)) {
			case CHANNELS:
				return "channels";
			case ENTRIES:
			case ENTRY:
			case ENTRIES_LIST:
				return "entries";
			default:
				throw new IllegalArgumentException("Unknown URI " + uri);
		}
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		int match = MATCHER.match(uri);
		if (match == ENTRY) {
			// The id from the URI becomes the first argument, and any caller selection is ANDed in
			// parentheses. For example, entries/7 with channel_id=? and {"3"} becomes _id=? AND
			// (channel_id=?) with {"7","3"}.
			selection = selection == null ? "_id=?" : "_id=? AND (" + selection + ")";
			String[] args = new String[selectionArgs == null ? 1 : selectionArgs.length + 1];
			args[0] = uri.getLastPathSegment();
			if (selectionArgs != null) {
				System.arraycopy(selectionArgs, 0, args, 1, selectionArgs.length);
			}
			selectionArgs = args;
		}
		if (match == ENTRIES_LIST && sortOrder == null) {
			// A caller's own order wins. Otherwise rows come newest date first, with ties in
			// insertion order.
			sortOrder = "date DESC, _id ASC";
		}
		Cursor cursor = helper.getReadableDatabase().query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
		// Every write notifies one of these two base URIs. A cursor from any entries URI therefore
		// reloads after any entry write.
		cursor.setNotificationUri(getContext().getContentResolver(), match == CHANNELS ? ChannelColumns.CHANNELS_URI : EntryColumns.ENTRIES_URI);
		return cursor;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		long id = helper.getWritableDatabase().insert(table(uri), null, values);
		notifyChange(uri);
		return ContentUris.withAppendedId(uri, id);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		int count = helper.getWritableDatabase().update(table(uri), values, selection, selectionArgs);
		notifyChange(uri);
		return count;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		int count = helper.getWritableDatabase().delete(table(uri), selection, selectionArgs);
		notifyChange(uri);
		return count;
	}

	private void notifyChange(Uri uri) {
		Context context = getContext();
		// Writes through entries/<id> or entrieslist still notify the whole entries URI.
		context.getContentResolver().notifyChange(MATCHER.match(uri) == CHANNELS ? ChannelColumns.CHANNELS_URI : EntryColumns.ENTRIES_URI, null);
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	/**
	 * An entry's image, fetched once from its thumb (or media link) address and then kept in the
	 * cache.
	 */
	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		if (MATCHER.match(uri) != ENTRY) {
			throw new FileNotFoundException(uri.toString());
		}
		long id = ContentUris.parseId(uri);
		// The cache name depends only on the row id, so a later open for the same entry skips both
		// the query and the download.
		File file = new File(getContext().getCacheDir(), "entry_image_" + id);
		if (!file.exists()) {
			String address = null;
			Cursor cursor = query(uri, new String[] { "thumb", "media_link" }, null, null, null);
			if (cursor.moveToFirst()) {
				// A null or empty thumb falls back to media_link.
				address = cursor.isNull(0) || cursor.getString(0).equals("") ? cursor.getString(1) : cursor.getString(0);
			}
			cursor.close();
			// This covers a missing row as well as a row with neither address.
			if (address == null || address.equals("")) {
				throw new FileNotFoundException("no image for " + uri);
			}
			download(address, file);
		}
		return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
	}

	private static void download(String address, File file) throws FileNotFoundException {
		// Bytes go to a .part file first, and only a finished download is renamed to the name
		// checked above. An interrupted transfer is therefore not served later as the image.
		File part = new File(file.getPath() + ".part");
		try {
			InputStream in = new URL(address).openStream();
			OutputStream out = new FileOutputStream(part);
			try {
				byte[] buffer = new byte[4096];
				int count;
				while ((count = in.read(buffer)) != -1) {
					out.write(buffer, 0, count);
				}
			} finally {
				out.close();
				in.close();
			}
		} catch (IOException e) {
			part.delete();
			// Any I/O failure removes the partial file and surfaces as FileNotFoundException, the
			// only checked exception openFile declares.
			throw new FileNotFoundException(address + ": " + e.getMessage());
		}
		part.renameTo(file);
	}
}
