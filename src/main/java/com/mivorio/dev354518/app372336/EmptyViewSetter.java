/*
 * setEmptyViewSuper lets the owner reach the list's inherited empty-view handling, past the
 * redirect in setEmptyView.
 */
package com.mivorio.dev354518.app372336;

import android.view.View;

/**
 * A list whose setEmptyView goes to its pull-to-refresh owner, which reaches the list's own
 * empty-view handling through setEmptyViewSuper.
 */
public interface EmptyViewSetter {
   void setEmptyViewSuper(View view);
}
