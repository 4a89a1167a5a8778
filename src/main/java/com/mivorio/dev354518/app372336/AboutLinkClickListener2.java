/*
 * Forwards a click on any view to the held About38705 instance, passing the link fixed at
 * construction.
 */
package com.mivorio.dev354518.app372336;

import android.view.View;

final class AboutLinkClickListener2 implements View.OnClickListener {
   final About38705 about;
   final String link;

   AboutLinkClickListener2(About38705 about, String link) {
      this.about = about;
      this.link = link;
   }

   @Override
   public final void onClick(View view) {
      this.about.openLink(this.link);
   }
}
