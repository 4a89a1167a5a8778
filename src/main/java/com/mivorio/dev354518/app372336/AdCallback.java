/*
 * A placement calls back on this in two ways: to try another network in the given ad area, or to
 * reset that choice.
 */
package com.mivorio.dev354518.app372336;

import android.view.View;

/**
 * What a placement reports back to: AdManager, which picks the next network when one fails.
 */
public interface AdCallback {
  void resetFallbackIndex();

  void showNextFallback(View adArea);
}
