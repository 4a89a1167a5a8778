/*
 * Acts as both the adapter and the listener of the action bar's list. Rows come from SCREENS and
 * the title array by position, icons come through IconLoader, and a selection starts the chosen
 * screen. The adapter is built per screen with that screen as context, which fixes current; attach
 * then stores the bar and selects current.
 */
package com.mivorio.dev354518.app372336;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;

import java.util.Arrays;

/**
 * The action bar's list of the app's screens, with their titles and icons. Choosing a screen
 * opens it; the screen showing the list stays selected.
 */
final class NavigationAdapter extends BaseAdapter implements ActionBar.OnNavigationListener {
	/**
	 * getItem and getView read titles by these positions, so the title array must list the screens
	 * in this order and hold at least as many entries.
	 */
	static final Class<?>[] SCREENS = { Custompage186129.class, Custompage186130.class,
			Custompage186131.class, Custompage186132.class, Custompage186133.class,
			Custompage186134.class, Custompage186135.class, Custompage186136.class,
			Youtube125008.class, Website226488.class };

	private final Context context;
	private final String[] titles;
	final IconLoader iconLoader;
	/** The screen showing this list, or -1 for a screen that is not in it. */
	final int current;
	private ActionBar actionBar;

	NavigationAdapter(Context context) {
		this.context = context;
		this.titles = context.getResources().getStringArray(R.array.activity_000_titles);
		this.iconLoader = new IconLoader(new MemoryIconCache(context), context);
		// indexOf compares the context's own class, so a context that is none of these screens,
		// such as the application, gives -1.
		this.current = Arrays.asList(SCREENS).indexOf(context.getClass());
	}

	void attach(ActionBar actionBar) {
		this.actionBar = actionBar;
		if (current >= 0) {
			actionBar.setSelectedNavigationItem(current);
		}
	}

	@Override
	public int getCount() {
		return SCREENS.length;
	}

	@Override
	public Object getItem(int position) {
		return titles[position];
	}

	@Override
	public long getItemId(int position) {
		// Positions double as ids; they stay stable because SCREENS is fixed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		if (row == null) {
			row = LayoutInflater.from(context).inflate(R.layout.navigation_row, parent, false);
		}
		((TextView) row.findViewById(R.id.navigation_title)).setText(titles[position]);
		ImageView icon = (ImageView) row.findViewById(R.id.navigation_icon);
		// Clearing first keeps a recycled row from showing the previous position's icon until the
		// new one arrives.
		icon.setImageDrawable(null);
		// ImageViewTarget delivers only while the tag still names this position.
		icon.setTag(Integer.valueOf(position));
		iconLoader.loadIcon(position, new ImageViewTarget(icon, position));
		return row;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		// The open list uses the same row layout as the closed bar.
		return getView(position, convertView, parent);
	}

	@Override
	public boolean onNavigationItemSelected(int position, long id) {
		// Choosing the screen already shown opens nothing, and true reports the selection as
		// handled.
		if (position == current) {
			return true;
		}
		Class<?> screen = SCREENS[position];
		if (screen == Website226488.class) {
			// Website226488 is opened through its runIntent with this context rather than by a
			// plain intent.
			new Website226488().runIntent(context);
		} else {
			// The chosen screen opens above this one, and this one stays in the back stack.
			context.startActivity(new Intent(context, screen));
		}
		// This screen stays the one selected here; the chosen one selects itself.
		if (actionBar != null && current >= 0) {
			// When the user comes back to this screen, its own entry shows as selected instead of
			// the one chosen.
			actionBar.setSelectedNavigationItem(current);
		}
		return true;
	}
}
