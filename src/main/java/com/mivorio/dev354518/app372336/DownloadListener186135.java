/*
 * Gives PageDownloadListener this page, from which download addresses open outside the app.
 */
package com.mivorio.dev354518.app372336;

/**
 * Custompage186135's DownloadListener.
 */
final class DownloadListener186135 extends PageDownloadListener {
	DownloadListener186135(Custompage186135 page) {
		super(page);
	}
}
