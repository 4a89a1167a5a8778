/*
 * Click handler that passes its fixed url to the About38705 instance's openLink.
 */
package com.mivorio.dev354518.app372336;

import android.view.View;

final class LinkClickListener implements View.OnClickListener {
  final About38705 about;
  
  final String url;
  
  LinkClickListener(About38705 about, String url) {
    this.about = about;
    this.url = url;
  }
  
  public final void onClick(View v) {
    this.about.openLink(this.url);
  }
}
