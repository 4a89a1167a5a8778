/*
 * Keeps one static, lazily created instance per ad provider type and passes Activity lifecycle
 * calls to whichever of them exist. start, resume and destroy each walk the same fixed order of
 * providers and skip the null ones, so a provider that was never created is never called. setupAds
 * creates the NullAdPlacement on first use and asks it to show into the given layout. As an
 * AdCallback instance, the class also keeps a fallback index that showNextFallback advances and
 * resetFallbackIndex clears. The provider fields and fallback state are static, so every instance
 * and caller shares them.
 */
package com.mivorio.dev354518.app372336;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

public final class AdManager implements AdCallback {
  /**
   * Each field is null until code assigns it; start, resume and destroy test every one before
   * calling it, so an absent provider is simply skipped.
   */
  private static AppWallAdProvider appWallAd = null;
  private static InAppAdProvider inAppAd = null;
  private static LeadBoltAdProvider leadBoltAd = null;
  private static NoContentPanel admobAd = null;
  private static NullInterstitialProvider bannerAd = null;
  private static InterstitialAdProvider interstitialAd = null;
  private static NullNativeAdProvider nativeAd = null;
  private static NullAdPlacement nullAd = null;
  private static NullBannerProvider popupAd = null;
  private static PushAdProvider pushAd = null;
  private static OfferWallAdProvider offerWallAd = null;
  private static SplashAdProvider splashAd = null;
  private static VideoAdProvider videoAd = null;
  
  /**
   * Forwards onAttach to each existing provider; a provider created later, as setupAds creates
   * nullAd, does not get an earlier attach.
   */
  static void start(Activity activity) {
    if (interstitialAd != null)
      interstitialAd.onAttach(activity);
    if (bannerAd != null)
      bannerAd.onAttach(activity);
    if (nativeAd != null)
      nativeAd.onAttach(activity);
    if (videoAd != null)
      videoAd.onAttach(activity);
    if (popupAd != null)
      popupAd.onAttach(activity);
    if (leadBoltAd != null)
      leadBoltAd.onAttach(activity);
    if (admobAd != null)
      admobAd.onAttach(activity);
    if (inAppAd != null)
      inAppAd.onAttach(activity);
    if (offerWallAd != null)
      offerWallAd.onAttach(activity);
    if (nullAd != null)
      nullAd.onAttach(activity);
    if (appWallAd != null)
      appWallAd.onAttach(activity);
    if (pushAd != null)
      pushAd.onAttach(activity);
    if (splashAd != null)
      splashAd.onAttach(activity);
  }
  
  static void pauseAll() {
  }

  /**
   * Forwards resume to each existing provider, in the same order as start.
   */
  static void resume(Activity activity) {
    if (interstitialAd != null)
      interstitialAd.onResume(activity);
    if (bannerAd != null)
      bannerAd.onResume(activity);
    if (nativeAd != null)
      nativeAd.onResume(activity);
    if (videoAd != null)
      videoAd.onResume(activity);
    if (popupAd != null)
      popupAd.onResume(activity);
    if (leadBoltAd != null)
      leadBoltAd.onResume(activity);
    if (admobAd != null)
      admobAd.onResume(activity);
    if (inAppAd != null)
      inAppAd.onResume(activity);
    if (offerWallAd != null)
      offerWallAd.onResume(activity);
    if (nullAd != null)
      nullAd.onResume(activity);
    if (appWallAd != null)
      appWallAd.onResume(activity);
    if (pushAd != null)
      pushAd.onResume(activity);
    if (splashAd != null)
      splashAd.onResume(activity);
  }

  static void stopAll() {
  }

  // Stand-ins: the ad networks are not rebuilt, so pausing and Back have nothing to reach.
  static void pause(Activity activity) {
  }

  static void onBackPressed(Activity activity) {
  }

  /**
   * Stand-in: shows the null placement, which adds no view, since no ad network is rebuilt.
   */
  static void setupAds(Activity activity, LinearLayout layout, SlideDirection direction, boolean top) {
    // nullAd is made on the first setupAds call and reused afterwards, so start, resume and
    // destroy reach it only once it exists.
    if (nullAd == null)
      nullAd = new NullAdPlacement();
    nullAd.show(activity, layout, direction);
  }

  /**
   * Calls onPause on each existing provider in the start order and leaves every field set, so a
   * later start or resume reaches the same instances.
   */
  static void destroy(Activity activity) {
    if (interstitialAd != null)
      interstitialAd.onPause(activity);
    if (bannerAd != null)
      bannerAd.onPause(activity);
    if (nativeAd != null)
      nativeAd.onPause(activity);
    if (videoAd != null)
      videoAd.onPause(activity);
    if (popupAd != null)
      popupAd.onPause(activity);
    if (leadBoltAd != null)
      leadBoltAd.onPause(activity);
    if (admobAd != null)
      admobAd.onPause(activity);
    if (inAppAd != null)
      inAppAd.onPause(activity);
    if (offerWallAd != null)
      offerWallAd.onPause(activity);
    if (nullAd != null)
      nullAd.onPause(activity);
    if (appWallAd != null)
      appWallAd.onPause(activity);
    if (pushAd != null)
      pushAd.onPause(activity);
    if (splashAd != null)
      splashAd.onPause(activity);
  }
  
  /**
   * Compile-time false; it picks 1 or 0 inside maxFallbackIndex and guards the LeadBolt branch of
   * showNextFallback.
   */
  private static final boolean disabled = false ||
      false;
  
  private static final boolean verbose = false;
  
  private static int firstNetworkSlot = -1;
  
  private static int secondNetworkSlot = -1;
  
  private static int thirdNetworkSlot = -1;
  
  private static int fourthNetworkSlot = -1;
  
  private static int fifthNetworkSlot = -1;
  
  private static int sixthNetworkSlot = 0;
  
  private static int seventhNetworkSlot = -1;
  
  private static int eighthNetworkSlot = -1;
  
  private static int ninthNetworkSlot = -1;
  
  private static int tenthNetworkSlot = -1;
  
  private static int eleventhNetworkSlot = -1;
  
  private static int twelfthNetworkSlot = -1;
  
  private static int thirteenthNetworkSlot = -1;
  
  private static int fourteenthNetworkSlot = -1;
  
  private static int fifteenthNetworkSlot = -1;
  
  private static int sixteenthNetworkSlot = -1;
  
  private static int seventeenthNetworkSlot = -1;
  
  private static int eighteenthNetworkSlot = -1;
  
  private static int nineteenthNetworkSlot = -1;
  
  private static int twentiethNetworkSlot = -1;
  
  private static int twentyFirstNetworkSlot = -1;
  
  private static int twentySecondNetworkSlot = -1;
  
  private static int twentyThirdNetworkSlot = -1;
  
  private static int twentyFourthNetworkSlot = -1;
  
  private static int twentyFifthNetworkSlot = -1;
  
  private static int twentySixthNetworkSlot = -1;
  
  /**
   * Steps taken since the last resetFallbackIndex; showNextFallback scans from one past it and
   * then adds one.
   */
  private static int fallbackIndex = 0;
  
  private static boolean adShown = false;
  
  /**
   * With disabled false this is Math.max(0, 7), so 7 is the highest index the fallback scan
   * visits.
   */
  private static final int maxFallbackIndex = Math.max(disabled ? 1 : 0, 
      7);
  
  /**
   * The next showNextFallback then scans from index 1 again.
   */
  public final void resetFallbackIndex() {
    fallbackIndex = 0;
  }
  
  /**
   * Scans from fallbackIndex + 1 up to maxFallbackIndex for a provider and advances fallbackIndex
   * by one. When a provider was picked, it makes this object the provider's listener, marks it
   * shown and swaps its layout into adArea.
   */
  public final void showNextFallback(View adArea) {
    // A null area returns before fallbackIndex moves.
    if (adArea == null)
      return;
    AdPlacement newAd = null;
    // Example: fallbackIndex 0 gives i = 1 to 7; once fallbackIndex reaches 7 the loop body does
    // not run.
    for (int i = fallbackIndex + 1; i <= maxFallbackIndex; i++) {
      if (disabled && i == -1) {
        // the LeadBolt provider is created on first use
        if (leadBoltAd == null)
          leadBoltAd = new LeadBoltAdProvider();
        newAd = leadBoltAd;
        break;
      } 
    } 
    // Advances whether or not a provider matched, so each call uses up one step.
    fallbackIndex++;
    if (newAd != null) {
      newAd.listener = this;
      newAd.shown = true;
    } 
    if (newAd != null) {
      View adView = ViewReplacer.replaceView(adArea, newAd.getLayoutId());
      // Only a view actually returned by ViewReplacer is passed to onViewInflated; the provider
      // stays marked shown either way.
      if (adView != null)
        newAd.onViewInflated(adView);
    } 
  }
}
