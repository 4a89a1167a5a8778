/*
 * LinearLayout that reads its animation duration from the SlidingPanel styleable attributes, loads
 * the fade animation and keeps an open flag and an animation listener; its saved state carries one
 * int through a Parcel.
 */
package com.mivorio.dev354518.app372336;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

public class SlidingPanel extends LinearLayout
{
	public SlidingPanel(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		
		// The duration falls back to 300 when unset.
		final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlidingPanel, 0, 0);
		duration = a.getInt(R.styleable.SlidingPanel_duration, 300);
		a.recycle();
		
		fadeAnimation = AnimationUtils.loadAnimation(context, R.anim.fade);
	}
	
	/**
	 * Field initializers run after super() and before the rest of the constructor body, so the
	 * styled value set above replaces this default rather than the reverse.
	 */
	private int duration = 300;
	
	private boolean open = false;
	private Animation fadeAnimation = null;
	
	Animation.AnimationListener animationListener = new SlidingPanelAnimationListener(this);

	static class SavedState extends View.BaseSavedState
	{
		int savedValue;

		/**
		 * Reads in the order writeToParcel writes.
		 */
		private SavedState(Parcel in)
		{
			super(in);
			savedValue = in.readInt();
		}

		SavedState(Parcel in, byte tag)
		{
			this(in);
		}

		@Override
		public void writeToParcel(Parcel out, int flags)
		{
			super.writeToParcel(out, flags);
			out.writeInt(savedValue);
		}

		public static final Parcelable.Creator CREATOR = new SavedStateCreator();
	}
}
