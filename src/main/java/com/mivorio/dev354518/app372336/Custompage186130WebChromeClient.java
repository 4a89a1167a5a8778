/*
 * Supplies PageChromeClient's geolocation setting from one Custompage186130 page.
 */
package com.mivorio.dev354518.app372336;

/**
 * Custompage186130's WebChromeClient.
 */
final class Custompage186130WebChromeClient extends PageChromeClient {
	final Custompage186130 page;

	Custompage186130WebChromeClient(Custompage186130 page) {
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
