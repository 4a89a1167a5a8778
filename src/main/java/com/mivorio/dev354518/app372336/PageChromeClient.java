/*
 * Subclasses supply only geolocationEnabled; the quota and geolocation callbacks here apply that
 * rule to every page.
 */
package com.mivorio.dev354518.app372336;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;

/**
 * A page's WebChromeClient, with QuotaChromeClient's rules: the database quota grows to twice the
 * estimate, and geolocation is allowed only where the page enables it.
 */
abstract class PageChromeClient extends WebChromeClient {

	abstract boolean geolocationEnabled();

	@Override
	public void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
		// A request for more space is granted twice the estimate: an estimate of 5,000,000 bytes
		// gives a quota of 10,000,000. quota and totalQuota are not consulted.
		quotaUpdater.updateQuota(2L * estimatedDatabaseSize);
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
		if (geolocationEnabled()) {
			// The final false means the permission is not remembered, so the origin is asked again
			// on its next request.
			callback.invoke(origin, true, false);
		}
	}
}
