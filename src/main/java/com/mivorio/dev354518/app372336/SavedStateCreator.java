/*
 * The Parcelable.Creator for SlidingPanel.SavedState. createFromParcel reads one state back, and
 * newArray makes a typed array of the given size.
 */
package com.mivorio.dev354518.app372336;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a SlidingPanel's saved state from a parcel.
 */
final class SavedStateCreator implements Parcelable.Creator {
	public final Object createFromParcel(Parcel in) {
		return new SlidingPanel.SavedState(in, (byte) 0);
	}

	public final Object[] newArray(int size) {
		return new SlidingPanel.SavedState[size];
	}
}
