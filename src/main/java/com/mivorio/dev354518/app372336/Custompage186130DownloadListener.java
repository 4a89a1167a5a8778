/*
 * Binds a PageDownloadListener to Custompage186130, and it inherits all of its behavior unchanged.
 */
package com.mivorio.dev354518.app372336;

/**
 * Custompage186130's DownloadListener.
 */
final class Custompage186130DownloadListener extends PageDownloadListener {
	Custompage186130DownloadListener(Custompage186130 page) {
		super(page);
	}
}
