/*
 * Adds canScrollBy, which passes dx straight to canScrollHorizontally, so a pager can ask before
 * it takes a sideways drag.
 */
package com.mivorio.dev354518.app372336;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView that tells a pager whether it can still scroll sideways.
 */
public class ExtendedWebView extends WebView {

	public ExtendedWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Whether the page can still scroll by dx: negative towards its left edge, positive towards
	 * its right.
	 */
	public boolean canScrollBy(int dx) {
		// For example, at the page's left edge canScrollBy(-1) is false, so the drag can go to the
		// pager.
		return canScrollHorizontally(dx);
	}
}
