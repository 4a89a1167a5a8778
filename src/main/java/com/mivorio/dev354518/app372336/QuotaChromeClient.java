/*
 * WebChromeClient for a Custompage186129 page that grants database quota requests and answers
 * geolocation prompts from the page's flag.
 */
package com.mivorio.dev354518.app372336;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;

final class QuotaChromeClient extends WebChromeClient {
  final Custompage186129 page;
  
  private QuotaChromeClient(Custompage186129 page) {
    this.page = page;
  }
  
  QuotaChromeClient(Custompage186129 page, byte marker) {
    this(page);
  }
  
  public final void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
    // Sets the quota to twice the estimated size, e.g. 5 MB estimated gives 10 MB.
    quotaUpdater.updateQuota(2L * estimatedDatabaseSize);
  }
  
  public final void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
    // When the flag is false, the callback is not invoked at all.
    if (this.page.geolocationEnabled)
      callback.invoke(origin, true, false); 
  }
}
