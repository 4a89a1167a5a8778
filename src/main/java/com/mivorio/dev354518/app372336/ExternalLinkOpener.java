/*
 * openUrl starts a view intent for the parsed address and lets ActivityNotFoundException through
 * to the caller. open wraps it and drops that exception, so callers such as download listeners
 * need no handling.
 */
package com.mivorio.dev354518.app372336;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens an address in the app that views it, such as the browser.
 */
public final class ExternalLinkOpener {

	/**
	 * Throws ActivityNotFoundException when no app views the address.
	 */
	static void openUrl(Context context, String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		if (!(context instanceof Activity)) {
			// Outside an Activity, such as from an application context, startActivity needs
			// NEW_TASK because there is no task to join.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	/**
	 * Like openUrl, but an address that no app views opens nothing.
	 */
	static void open(Context context, String url) {
		try {
			openUrl(context, url);
		} catch (ActivityNotFoundException e) {
			// nothing on the device views this address
		}
	}
}
