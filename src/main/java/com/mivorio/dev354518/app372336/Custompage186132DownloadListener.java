/*
 * Binds a PageDownloadListener to Custompage186132, and it inherits all of its behavior unchanged.
 */
package com.mivorio.dev354518.app372336;

/**
 * Custompage186132's DownloadListener.
 */
final class Custompage186132DownloadListener extends PageDownloadListener {
	Custompage186132DownloadListener(Custompage186132 page) {
		super(page);
	}
}
