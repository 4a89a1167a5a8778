/*
 * Supplies PageChromeClient's geolocation setting from one Custompage186132 page.
 */
package com.mivorio.dev354518.app372336;

/**
 * Custompage186132's WebChromeClient.
 */
final class Custompage186132WebChromeClient extends PageChromeClient {
	final Custompage186132 page;

	Custompage186132WebChromeClient(Custompage186132 page) {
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
