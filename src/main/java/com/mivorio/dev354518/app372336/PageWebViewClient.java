/*
 * Loading start and finish reach setLoading as true and false, which each page ties to its
 * progress. shouldOverrideUrlLoading decides by the url's prefix, and anything it does not match
 * returns false so the WebView loads it.
 */
package com.mivorio.dev354518.app372336;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A page's WebViewClient: tel:, mailto:, geo: and market: links go to the app that handles them,
 * others load in the page, and loading shows through setLoading.
 */
abstract class PageWebViewClient extends WebViewClient {

	/** Sets the page's progress flag and shows or hides its progress. */
	abstract void setLoading(boolean loading);

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		setLoading(true);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		setLoading(false);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		String action;
		// The prefix match is case-sensitive, so "TEL:" loads in the page. ACTION_DIAL only fills
		// in the number and does not place a call.
		if (url.startsWith("tel:")) {
			action = Intent.ACTION_DIAL;
		} else if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("market://")) {
			action = Intent.ACTION_VIEW;
		} else {
			return false;
		}
		// Where no app takes the link, the page loads it itself.
		try {
			// Any Exception counts as no app taking the link, including ActivityNotFoundException.
			view.getContext().startActivity(new Intent(action, Uri.parse(url)));
		} catch (Exception e) {
			view.loadUrl(url);
		}
		// Returns true in both cases, since an app or the explicit loadUrl has handled the url.
		return true;
	}
}
