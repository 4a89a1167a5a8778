/*
 * Supplies PageChromeClient's geolocation setting from one Custompage186131 page.
 */
package com.mivorio.dev354518.app372336;

/**
 * Custompage186131's WebChromeClient.
 */
final class Custompage186131WebChromeClient extends PageChromeClient {
	final Custompage186131 page;

	Custompage186131WebChromeClient(Custompage186131 page) {
		this.page = page;
	}

	/**
	 * Reads the page's current flag on each call.
	 */
	@Override
	boolean geolocationEnabled() {
		return page.geolocationEnabled;
	}
}
