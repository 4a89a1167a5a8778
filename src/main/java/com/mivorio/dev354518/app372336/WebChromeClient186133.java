/*
 * Gives PageChromeClient the page's geolocationEnabled. The field is read on every call, so a
 * later change takes effect.
 */
package com.mivorio.dev354518.app372336;

/**
 * Custompage186133's WebChromeClient.
 */
final class WebChromeClient186133 extends PageChromeClient {
	final Custompage186133 page;

	WebChromeClient186133(Custompage186133 page, byte marker) {
		this.page = page;
	}

	@Override
	boolean geolocationEnabled() {
		return page.geolocationEnabled;
	}
}
