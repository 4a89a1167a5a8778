/*
 * Stateless helpers that every screen uses for its action bar: the colour is read from resources
 * and painted as a ColorDrawable, list navigation is switched on when a NavigationAdapter is
 * given, and the common menu is inflated with its About item answered by starting About38705. With
 * a null navigation, setupActionBar changes only the home-as-up setting and leaves the title and
 * mode as they are.
 */
package com.mivorio.dev354518.app372336;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

/**
 * The action bar every screen shares: its colour, the list navigation of the app's screens and
 * the common menu with About.
 */
public final class ActionBarHelper {

	static int resolveActionBarColor(Context context) {
		return context.getResources().getColor(R.color.actionbar_color);
	}

	static void applyActionBarColor(ActionBar actionBar, int color) {
		actionBar.setBackgroundDrawable(new ColorDrawable(color));
	}

	/**
	 * With a navigation, the bar shows the list of screens in place of the title, with the
	 * current screen selected.
	 */
	static void setupActionBar(ActionBar actionBar, boolean homeAsUp, NavigationAdapter navigation) {
		actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
		if (navigation != null) {
			actionBar.setDisplayShowTitleEnabled(false);
			actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
			// The same adapter gives the rows and receives the selection, so selected positions
			// are indexes into its own SCREENS.
			actionBar.setListNavigationCallbacks(navigation, navigation);
			// attach comes after the list mode and callbacks are set, because selecting an item
			// needs the list in place.
			navigation.attach(actionBar);
		}
	}

	static void updateActionBar(ActionBar actionBar, int color) {
		// A screen without an action bar passes null here and is left unpainted.
		if (actionBar != null) {
			applyActionBarColor(actionBar, color);
		}
	}

	static void inflateCommonMenu(MenuInflater inflater, Menu menu) {
		inflater.inflate(R.menu.common_menu, menu);
	}

	/**
	 * Handles the common menu's items; returns false for any other item.
	 */
	static boolean handleMenuItem(Activity activity, MenuItem item) {
		if (item.getItemId() == R.id.about) {
			activity.startActivity(new Intent(activity, About38705.class));
			return true;
		}
		return false;
	}
}
