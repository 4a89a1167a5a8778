/*
 * Click listener that hands its fixed URL to the owning About38705 screen's openLink whenever the
 * view is clicked.
 */
package com.mivorio.dev354518.app372336;

import android.view.View;

final class AboutLinkClickListener
implements View.OnClickListener
{
	final About38705 owner;
	final String url;
	
	AboutLinkClickListener(About38705 owner, String url)
	{
		this.owner = owner;
		this.url  = url;
	}
	
	@Override
	public final void onClick(View view) {
		owner.openLink(url);
	}
}
