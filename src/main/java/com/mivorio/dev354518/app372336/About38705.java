/*
 * Inflates the About layout and gives its website view a click listener built with the website
 * address string; openLink passes an address to ExternalLinkOpener.open, which opens nothing when
 * no app views it.
 */
package com.mivorio.dev354518.app372336;

import android.os.Bundle;

import com.actionbarsherlock.app.SherlockActivity;

/**
 * The About screen, reached from the common menu. Its links open in the app that views them.
 */
public class About38705 extends SherlockActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about38705);
		findViewById(R.id.about_website).setOnClickListener(
				new AboutLinkClickListener(this, getString(R.string.Website226488_webview_content)));
	}

	void openLink(String url) {
		ExternalLinkOpener.open(this, url);
	}
}
