/*
 * Reports Custompage186135's current geolocationEnabled to PageChromeClient, reading the field
 * anew on each call.
 */
package com.mivorio.dev354518.app372336;

/**
 * Custompage186135's WebChromeClient.
 */
final class WebChromeClient186135 extends PageChromeClient {
	final Custompage186135 page;

	WebChromeClient186135(Custompage186135 page, byte marker) {
		this.page = page;
	}

	@Override
	boolean geolocationEnabled() {
		return page.geolocationEnabled;
	}
}
