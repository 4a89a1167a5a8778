/*
 * Gives PageDownloadListener this page, from which download addresses open outside the app.
 */
package com.mivorio.dev354518.app372336;

/**
 * Custompage186133's DownloadListener.
 */
final class DownloadListener186133 extends PageDownloadListener {
	DownloadListener186133(Custompage186133 page) {
		super(page);
	}
}
