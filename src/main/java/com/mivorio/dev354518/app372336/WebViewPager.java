/*
 * ViewPager that asks ExtendedWebView children whether they can scroll horizontally, so a web page
 * can take a drag before the pager turns pages.
 */
package com.mivorio.dev354518.app372336;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class WebViewPager extends ViewPager {

	public WebViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected final boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
		boolean canScroll;

		if (v instanceof ExtendedWebView) {
			// Passes -dx; checkV and the touch point are not used for web views.
			canScroll = ((ExtendedWebView)v).canScrollBy(-dx);
		} else {
			canScroll = super.canScroll(v, checkV, dx, x, y);
		}

		return canScroll;
	}

}
