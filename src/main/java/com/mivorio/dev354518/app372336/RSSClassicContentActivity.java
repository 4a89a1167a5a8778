/*
 * Pages through one channel's entries. The channel given by CHANNEL_ID is queried into a cursor,
 * which RSSContentPagerAdapter serves to the WebViewPager. On a first start the pager opens at
 * POSITION. The action bar holds an indeterminate progress view that starts hidden, and the cursor
 * closes in onDestroy.
 */
package com.mivorio.dev354518.app372336;

import android.database.Cursor;
import android.os.Bundle;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;

/**
 * A channel's entries, one page each in the list's order, opened at the entry at POSITION.
 */
public class RSSClassicContentActivity extends SherlockFragmentActivity {
	/** The style sheet of every entry's page: text and images fit the screen's width. */
	final String contentOptions = "body{font-family:sans-serif;margin:8px;word-wrap:break-word}img{max-width:100%;height:auto}";
	private Cursor cursor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rss_classic_content);
		ActionBar actionBar = getSupportActionBar();
		actionBar.setCustomView(R.layout.actionbar_indeterminate_progress);
		// RSSContentFragment's showProgress and hideProgress toggle this custom view.
		actionBar.setDisplayShowCustomEnabled(false);
		long channelId = getIntent().getLongExtra("CHANNEL_ID", -1);
		cursor = getContentResolver().query(EntryColumns.ENTRIES_LIST_URI, null, "channel_id=?",
				new String[] { String.valueOf(channelId) }, null);
		WebViewPager pager = (WebViewPager) findViewById(R.id.content_pager);
		pager.setAdapter(new RSSContentPagerAdapter(this, this, getSupportFragmentManager(), cursor));
		if (savedInstanceState == null) {
			// A recreated activity leaves the current page to the pager's restored state.
			pager.setCurrentItem(getIntent().getIntExtra("POSITION", 0));
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		cursor.close();
	}

	/**
	 * The entry's content, or its summary where it has no content.
	 */
	static String getEntryContent(Cursor cursor) {
		String content = cursor.getString(cursor.getColumnIndexOrThrow("content"));
		// An empty content string also falls back to summary. A null summary becomes an empty
		// string, so the result is never null.
		if (content == null || content.equals("")) {
			content = cursor.getString(cursor.getColumnIndexOrThrow("summary"));
		}
		return content == null ? "" : content;
	}
}
