/*
 * Feed list screen that plugs a pull-to-refresh list into RSSActivityBase, supplying the feed URL
 * from a string resource, the row layout, the list view, the refresh controls and the home intent
 * through overrides. Tapping a row opens the matching entry, a long press shares the entry's link
 * through a chooser, and the list's scroll state survives recreation.
 */
package com.mivorio.dev354518.app372336;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;

public class Youtube125008
extends RSSActivityBase
implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener
{
	/**
	 * One checker is shared by all instances; isListEnabled asks it about the "list" key.
	 */
	private static ListAccessChecker listAccess = new ListAccessChecker();

	private PullToRefreshListView pullRefreshList;

	private boolean mediaSupported = true;
	private boolean videoSupported = true;
	
	LinkAction mode = LinkAction.SHOW_RSS_CONTENT;

	private Parcelable listState = null;
	
	/**
	 * onCreate lowers it once from 0 to -1, so list position 1 maps to cursor row 0 and position 0
	 * to -1.
	 */
	private int positionOffset = 0;	// added to a list position to get the cursor position
	
	private int layoutStyle = 0; // 0 is default list-style, 1 is card style
	
	@Override
	protected final LinkAction getMode()
	{
		return this.mode;
	}
	
	@Override
	protected final void setAdapter(EntryListAdapter adapter)
	{
		if (this.pullRefreshList != null)
		{
			ListView listView = (ListView)this.pullRefreshList.getRefreshableView();
			if (listView != null)
			{
				listView.setAdapter(adapter);
			}
		}
	}
	
	@Override
	protected final String getFeedUrl()
	{
		return getString(R.string.Youtube125008_rss_feed_url);
	}
	
	@Override
	protected final boolean isMediaSupported()
	{
		return mediaSupported;
	}
	
	@Override
	protected final boolean isVideoSupported()
	{
		return videoSupported;
	}
	
	/**
	 * With both flags fixed at true and layoutStyle 0, this returns rss_media_entry_row; the plain
	 * rows are used only when both flags are false.
	 */
	@Override
	protected final int getLayoutResId()
	{
		int layoutId;
		
		// we want general purpose line layout by default
		// but we may have images or videos which we want to show in a more feature-rich layout
		if (!mediaSupported && !videoSupported) 
		{
			if (layoutStyle == 1) {
				layoutId = R.layout.rss_entry_row_card;
			} else {
				layoutId = R.layout.rss_entry_row;
			}
		}
		else
		{
			if (layoutStyle == 1) {
				layoutId = R.layout.rss_media_entry_row_card;
			} else {
				layoutId = R.layout.rss_media_entry_row;
			}
		}
		
		return layoutId;
	}
	
	@Override
	protected final ListView getListView()
	{
		ListView listView = null;
				
		if (this.pullRefreshList != null)
		{
			listView = (ListView)this.pullRefreshList.getRefreshableView();
		}
		
		return listView;
	}

	@Override
	protected final String getFeedName()
	{
		return "RSS";
	}
	
	@Override
	protected final void startRefresh()
	{
		if (this.pullRefreshList != null)
		{
			this.pullRefreshList.setRefreshing();
		}
	}

	@Override
	protected final void stopRefresh()
	{
		if (this.pullRefreshList != null)
		{
			this.pullRefreshList.onRefreshComplete();
		}
	}
	
	@Override
	protected final Class getClassicActivityClass()
	{
		return RSSClassicContentActivity.class;
	}

	@Override
	protected final boolean isListEnabled()
	{
		return listAccess.isEnabled(this, "list");
	}
	
	@Override
	protected final Intent createHomeIntent()
	{
		// CLEAR_TOP with NEW_TASK brings back an existing instance of this screen and drops
		// activities above it; the HomeAsUp extra is set to true.
		Intent homeIntent = new Intent(this, Youtube125008.class);
		
		homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		homeIntent.putExtra("HomeAsUp", true);
		
		return homeIntent;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// The layout is set and the list wired before super.onCreate, so if the base class reaches
		// getListView or setAdapter during its onCreate, the list already exists.
		setContentView(R.layout.rss_list_youtube125008);

		pullRefreshList = (PullToRefreshListView)findViewById(R.id.pull_refresh_list);
		
		positionOffset--;
			
		if (this.pullRefreshList != null)
		{
			pullRefreshList.setOnRefreshListener(new PullRefreshListener(Youtube125008.this));
			ListView listView = (ListView)pullRefreshList.getRefreshableView();
			if (listView != null)
			{
				// Style 0 draws a 2-pixel divider in the list divider colour; style 1 removes
				// dividers.
				if (layoutStyle == 0) {
					final ColorDrawable cd = new ColorDrawable(getResources().getColor(R.color.list_divider_color));
					listView.setDivider(cd);
					listView.setDividerHeight(2);
				} else if (layoutStyle == 1) {
					listView.setDivider(null);
					listView.setDividerHeight(0);
				}
				listView.setOnItemLongClickListener(this);
				listView.setOnItemClickListener(this);
			}
		}

		super.onCreate(savedInstanceState);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		MenuInflater menuInflater = getSupportMenuInflater();
		menuInflater.inflate(R.menu.rss_list_options_menu, menu);
		
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id)
	{
	    // Position 3 opens cursor row 2; position 0 passes -1 on to openEntry.
	    openEntry(positionOffset + position);
	}
	
	@Override
	public boolean onItemLongClick(AdapterView parent, View view, int position, long id) 
	{
		position += positionOffset;
		
		// Negative results are skipped, so a long press on position 0 shares nothing but is still
		// consumed.
		if (position >= 0)
		{
			cursor.moveToPosition(position);

			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			String url = cursor.getString(cursor.getColumnIndexOrThrow("link"));
			// A non-empty link gets ": " appended, e.g. "link" becomes "link: "; an empty link is
			// shared as empty text.
			if (!url.equals("")) { url += ": "; }
			shareIntent.putExtra(Intent.EXTRA_TEXT, url);
			startActivity(Intent.createChooser(shareIntent, getString(R.string.share_using)));
		}
		
	    // Returning true consumes the long press so onItemClick does not also fire.
	    return true; 
	}

	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState)
	{
		// Held until onResume, which Android calls after onRestoreInstanceState, and applied to
		// the list there.
		listState = savedInstanceState.getParcelable("listState");

		super.onRestoreInstanceState(savedInstanceState);
	}
	
	@Override
	protected void onResume()
	{
		if (listState != null)
		{
			if (pullRefreshList != null)
			{
				((ListView)pullRefreshList.getRefreshableView()).onRestoreInstanceState(listState);
			}
			listState = null;
		}

		super.onResume();
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState)
	{
		super.onSaveInstanceState(savedInstanceState);

		if (pullRefreshList != null)
		{
			listState = ((ListView)pullRefreshList.getRefreshableView()).onSaveInstanceState();
		}
		// If the list is missing, whatever listState already holds, often null, is saved instead.
		savedInstanceState.putParcelable("listState", listState);
	}
}
