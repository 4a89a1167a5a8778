/*
 * TextView that always claims to have focus and ignores focus losses, so behaviour that depends on
 * focus, such as TextView marquee scrolling, keeps running when another view or window takes
 * focus.
 */
package com.mivorio.dev354518.app372336;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

public class ScrollingTextView extends TextView {
	public ScrollingTextView(Context context, AttributeSet attrs){
		super(context, attrs);
	}

	public ScrollingTextView (Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
	}

	@Override
	public boolean isFocused() {
		return true;
	}

	@Override
	protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
		// Only gains reach TextView; losses are dropped.
		if(focused){
			super.onFocusChanged(focused, direction, previouslyFocusedRect);
		}
	}

	@Override
	public void onWindowFocusChanged(boolean focused) {
		if(focused){
			super.onWindowFocusChanged(focused);
		}
	}
}
