/*
 * Gives PageDownloadListener this page, from which download addresses open outside the app.
 */
package com.mivorio.dev354518.app372336;

/**
 * Custompage186136's DownloadListener.
 */
final class DownloadListener186136 extends PageDownloadListener {
	DownloadListener186136(Custompage186136 page) {
		super(page);
	}
}
