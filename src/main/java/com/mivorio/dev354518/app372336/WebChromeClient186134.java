/*
 * Reports Custompage186134's current geolocationEnabled to PageChromeClient, reading the field
 * anew on each call.
 */
package com.mivorio.dev354518.app372336;

/**
 * Custompage186134's WebChromeClient.
 */
final class WebChromeClient186134 extends PageChromeClient {
	final Custompage186134 page;

	WebChromeClient186134(Custompage186134 page, byte marker) {
		this.page = page;
	}

	@Override
	boolean geolocationEnabled() {
		return page.geolocationEnabled;
	}
}
