package com.mivorio.dev354518.app372336;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

class SlidingPanel$SavedState extends View.BaseSavedState
{
	int savedValue;

	/**
	 * Reads savedValue after the superclass state, in the same order writeToParcel writes them.
	 */
	private SlidingPanel$SavedState(Parcel in)
	{
		super(in);
		savedValue = in.readInt();
	}

	/**
	 * The tag is ignored; it only exposes the private constructor.
	 */
	SlidingPanel$SavedState(Parcel in, byte tag)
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
