/*
 * Placement that produces nothing: it is not inflatable, its layout id is 0, createView returns
 * null, and show returns false without touching the activity or group. Its inherited lifecycle
 * hooks do nothing.
 */
package com.mivorio.dev354518.app372336;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class NullAdPlacement extends AdPlacement {
  protected final boolean isInflatable() {
    return false;
  }
  
  public final View createView(LayoutInflater layoutInflater) {
    return null;
  }
  
  protected final boolean onViewInflated(View view) {
    return false;
  }
  
  protected final int getLayoutId() {
    return 0;
  }
  
  public final boolean show(Activity activity, ViewGroup viewGroup, SlideDirection direction) {
    return false;
  }
}
