package com.mivorio.dev354518.app372336;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class ContentWebViewClient extends WebViewClient {
   final RSSContentFragment fragment;

   private ContentWebViewClient(RSSContentFragment fragment) {
      this.fragment = fragment;
   }

   /**
    * The byte argument is ignored; this constructor only delegates to the private one.
    */
   ContentWebViewClient(RSSContentFragment fragment, byte unused) {
      this(fragment);
   }

   @Override
   public final void onPageFinished(WebView view, String url) {
      this.fragment.loading = false;
      this.fragment.hideProgress();
   }

   @Override
   public final void onPageStarted(WebView view, String url, Bitmap favicon) {
      this.fragment.loading = true;
      this.fragment.showProgress();
   }

   @Override
   public final boolean shouldOverrideUrlLoading(WebView view, String url) {
      if(url.startsWith("tel:")) {
         try {
            Intent dialIntent = new Intent("android.intent.action.DIAL", Uri.parse(url));
            this.fragment.startActivity(dialIntent);
         } catch (Exception e) {
            view.loadUrl(url);
         }
      } else if(!url.startsWith("mailto:") && !url.startsWith("geo:") && !url.startsWith("market://")) {
         WebView.HitTestResult hitTestResult = view.getHitTestResult();
         boolean userClicked;
         // A hit-test type other than UNKNOWN_TYPE counts as a tap on page content. Loads without a
         // known hit target stay in the WebView.
         if(hitTestResult != null && hitTestResult.getType() != WebView.HitTestResult.UNKNOWN_TYPE) {
            userClicked = true;
         } else {
            userClicked = false;
         }

         if(userClicked) {
            try {
               // Asset URLs stay in the WebView even after a tap; any other tapped URL is handed
               // to ExternalLinkOpener.
               if(URLUtil.isAssetUrl(url)) {
                  view.loadUrl(url);
               } else {
                  try {
                     ExternalLinkOpener.openUrl(view.getContext(), url);
                  } catch (ActivityNotFoundException e) {
                     view.loadUrl(url);
                  }
               }
            } catch (Exception e) {
               view.loadUrl(url);
            }
         } else {
            view.loadUrl(url);
         }
      } else {
         try {
            Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            this.fragment.startActivity(viewIntent);
         } catch (Exception e) {
            view.loadUrl(url);
         }
      }

      // True tells the WebView this method handled the request, including the fallback loadUrl
      // calls.
      return true;
   }
}
