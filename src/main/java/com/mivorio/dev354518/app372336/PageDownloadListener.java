/*
 * Each download start opens its url through ExternalLinkOpener.open with the page as context, so
 * no NEW_TASK flag is added and a url that no app views opens nothing.
 */
package com.mivorio.dev354518.app372336;

import android.app.Activity;
import android.webkit.DownloadListener;

/**
 * A page's DownloadListener: hands the download's address to the app that views it.
 */
class PageDownloadListener implements DownloadListener {
	final Activity page;

	PageDownloadListener(Activity page) {
		this.page = page;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		ExternalLinkOpener.open(page, url);
	}
}
