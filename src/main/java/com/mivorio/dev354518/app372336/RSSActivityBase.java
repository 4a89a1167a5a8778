/*
 * Lists one feed's saved entries and keeps them fresh. onCreate finds or creates the channel row
 * for getFeedUrl() and queries that channel's entries into the shared cursor. It wraps the cursor
 * in an EntryListAdapter that goes to the subclass, and registers for the fetch broadcasts. On a
 * first start it also sends a fetch to RssService. openEntry reads the same cursor, and onDestroy
 * releases both the cursor and the receiver.
 */
package com.mivorio.dev354518.app372336;

import android.content.BroadcastReceiver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.widget.ListView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

/**
 * A feed's entry list. It fetches the feed of getFeedUrl() through RssService into its channel,
 * lists the channel's entries and shows the refresh while a fetch runs.
 */
public abstract class RSSActivityBase extends SherlockActivity {
	/**
	 * The receiver treats FEED_STARTING as the start of a refresh. It treats any other action the
	 * filter admits, which is only FEED_PROCESSED, as the end.
	 */
	static final String FEED_STARTING = "com.mivorio.dev354518.app372336.intent.action.FEED_STARTING";
	static final String FEED_PROCESSED = "com.mivorio.dev354518.app372336.intent.action.FEED_PROCESSED";

	protected Cursor cursor;
	long channelId;

	private final BroadcastReceiver feedReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (FEED_STARTING.equals(intent.getAction())) {
				startRefresh();
			} else {
				stopRefresh();
			}
		}
	};

	protected abstract LinkAction getMode();

	protected abstract void setAdapter(EntryListAdapter adapter);

	protected abstract String getFeedUrl();

	protected abstract boolean isMediaSupported();

	protected abstract boolean isVideoSupported();

	protected abstract int getLayoutResId();

	protected abstract ListView getListView();

	protected abstract String getFeedName();

	protected abstract void startRefresh();

	protected abstract void stopRefresh();

	protected abstract Class getClassicActivityClass();

	protected abstract boolean isListEnabled();

	protected abstract Intent createHomeIntent();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActionBar actionBar = getSupportActionBar();
		if (isListEnabled()) {
			ActionBarHelper.setupActionBar(actionBar, false, new ListAccessChecker().lookup(this, "list"));
		} else {
			actionBar.setTitle(getFeedName());
			actionBar.setDisplayHomeAsUpEnabled(true);
		}

		// This must come before the query, whose selection argument is this channel's id.
		channelId = findChannel(getFeedUrl());
		cursor = getContentResolver().query(EntryColumns.ENTRIES_LIST_URI, null, "channel_id=?",
				new String[] { String.valueOf(channelId) }, null);
		ListView listView = getListView();
		EntryListAdapter adapter = isMediaSupported() || isVideoSupported()
				? new EntryListAdapter(this, cursor, listView, getLayoutResId(), (byte) 0)
				: new EntryListAdapter(this, cursor, listView, getLayoutResId());
		// This tells the adapter whether the list carries a header row, such as
		// PullToRefreshListView's pull header.
		adapter.hasHeader = listView != null && listView.getHeaderViewsCount() > 0;
		setAdapter(adapter);

		IntentFilter filter = new IntentFilter(FEED_STARTING);
		filter.addAction(FEED_PROCESSED);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		// On Android 13 and later a receiver registered at runtime must state whether other apps
		// may reach it. Not exported limits it to broadcasts from this app.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(feedReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(feedReceiver, filter);
		}
		// Only a fresh start fetches. A recreated activity shows what the provider already holds.
		if (savedInstanceState == null) {
			refreshFeed();
		}
	}

	/** The channel saved for this feed's address, made on its first use. */
	private long findChannel(String url) {
		Cursor channels = getContentResolver().query(ChannelColumns.CHANNELS_URI, new String[] { "_id" }, "url=?", new String[] { url }, null);
		try {
			// If several channel rows share the url, the first row the query returns is used.
			if (channels.moveToFirst()) {
				return channels.getLong(0);
			}
		} finally {
			channels.close();
		}
		ContentValues values = new ContentValues();
		values.put("url", url);
		// No channel exists yet, so one is inserted with only its url. The returned uri ends in
		// the new row's id, which parseId reads.
		return ContentUris.parseId(getContentResolver().insert(ChannelColumns.CHANNELS_URI, values));
	}

	/** Starts a fetch of the feed; the service's broadcasts show and end the refresh. */
	void refreshFeed() {
		Intent intent = new Intent(this, RssService.class);
		intent.putExtra("CHANNEL_ID", channelId);
		intent.putExtra("URL", getFeedUrl());
		intent.putExtra("MEDIA_SUPPORT", isMediaSupported());
		intent.putExtra("YOU_TUBE_FEED", isVideoSupported());
		startService(intent);
	}

	/**
	 * Opens the entry at this cursor row as getMode() says: in the entry viewer or at its link.
	 */
	protected void openEntry(int row) {
		// A negative row does nothing, and so does a row past the end, such as row 5 of a 3-row
		// cursor.
		if (row < 0 || !cursor.moveToPosition(row)) {
			return;
		}
		if (getMode() == LinkAction.SHOW_RSS_CONTENT) {
			Intent intent = new Intent(this, getClassicActivityClass());
			intent.putExtra("CHANNEL_ID", channelId);
			intent.putExtra("POSITION", row);
			startActivity(intent);
		} else {
			ExternalLinkOpener.open(this, cursor.getString(cursor.getColumnIndexOrThrow("link")));
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		ActionBarHelper.inflateCommonMenu(getSupportMenuInflater(), menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.refresh) {
			refreshFeed();
			return true;
		}
		// Home goes to createHomeIntent only without the navigation list. With the list, home
		// falls through to ActionBarHelper or the superclass.
		if (item.getItemId() == android.R.id.home && !isListEnabled()) {
			startActivity(createHomeIntent());
			return true;
		}
		return ActionBarHelper.handleMenuItem(this, item) || super.onOptionsItemSelected(item);
	}

	@Override
	protected void onDestroy() {
		// onCreate made both the receiver and the cursor, and the adapter and openEntry share the
		// cursor, so both are released here.
		unregisterReceiver(feedReceiver);
		cursor.close();
		super.onDestroy();
	}
}
