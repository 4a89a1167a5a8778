/*
 * Binds a PageDownloadListener to Custompage186131, and it inherits all of its behavior unchanged.
 */
package com.mivorio.dev354518.app372336;

/**
 * Custompage186131's DownloadListener.
 */
final class Custompage186131DownloadListener extends PageDownloadListener {
	Custompage186131DownloadListener(Custompage186131 page) {
		super(page);
	}
}
