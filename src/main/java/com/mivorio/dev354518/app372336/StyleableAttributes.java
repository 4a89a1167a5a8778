package com.mivorio.dev354518.app372336;

/**
 * The attribute sets of the app's own views, as aapt declares them in R.
 */
public final class StyleableAttributes {
	/** Index 0 is the duration. */
	public static final int[] SlidingPanel = R.styleable.SlidingPanel;
}
