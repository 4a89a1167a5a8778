/*
 * Reports Custompage186136's current geolocationEnabled to PageChromeClient, reading the field
 * anew on each call.
 */
package com.mivorio.dev354518.app372336;

/**
 * Custompage186136's WebChromeClient.
 */
final class WebChromeClient186136 extends PageChromeClient {
	final Custompage186136 page;

	WebChromeClient186136(Custompage186136 page, byte marker) {
		this.page = page;
	}

	@Override
	boolean geolocationEnabled() {
		return page.geolocationEnabled;
	}
}
