/*
 * Binds a PageDownloadListener to Custompage186129, and it inherits all of its behavior unchanged.
 */
package com.mivorio.dev354518.app372336;

/**
 * Custompage186129's DownloadListener.
 */
final class Custompage186129DownloadListener extends PageDownloadListener {
	Custompage186129DownloadListener(Custompage186129 page) {
		super(page);
	}
}
