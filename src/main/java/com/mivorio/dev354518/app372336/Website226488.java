/*
 * Opens the URL stored in a string resource through ExternalLinkOpener and records an "External
 * Website" view, doing nothing when the string is empty.
 */
package com.mivorio.dev354518.app372336;

import android.content.Context;
import android.content.res.Resources;

public class Website226488 {

	public void runIntent(Context context) {
		Context appContext = context.getApplicationContext();
		Resources res = appContext.getResources();
		final String viewUrl = res.getString(R.string.Website226488_webview_content);

		if ((viewUrl != null) && (!viewUrl.equals("")))
		{
			ExternalLinkOpener.open(context, viewUrl);
			AnalyticsTracker.trackView("External Website");
			AnalyticsTracker.dispatch();
		}

	}
}
