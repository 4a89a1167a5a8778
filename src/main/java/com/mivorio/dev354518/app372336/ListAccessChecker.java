/*
 * isEnabled ignores the context and is true only for the kind "list"; lookup builds a new
 * NavigationAdapter each time for the context it is given.
 */
package com.mivorio.dev354518.app372336;

import android.content.Context;

/**
 * Tells which kind of navigation the app uses, and builds it: the app navigates by the action
 * bar's list.
 */
public final class ListAccessChecker {
	private static final String NAVIGATION_KIND = "list";

	boolean isEnabled(Context context, String kind) {
		// Calling equals on the constant makes a null kind give false, and so a null navigation.
		return NAVIGATION_KIND.equals(kind);
	}

	/**
	 * Returns the navigation of the app's screens for the given kind, or null when the app does
	 * not use that kind.
	 */
	NavigationAdapter lookup(Context context, String kind) {
		return isEnabled(context, kind) ? new NavigationAdapter(context) : null;
	}
}
