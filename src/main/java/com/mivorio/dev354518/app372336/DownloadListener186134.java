/*
 * Gives PageDownloadListener this page, from which download addresses open outside the app.
 */
package com.mivorio.dev354518.app372336;

/**
 * Custompage186134's DownloadListener.
 */
final class DownloadListener186134 extends PageDownloadListener {
	DownloadListener186134(Custompage186134 page) {
		super(page);
	}
}
