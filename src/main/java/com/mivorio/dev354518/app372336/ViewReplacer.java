/*
 * Swaps a view for one inflated from a layout, keeping its place in the parent.
 */
package com.mivorio.dev354518.app372336;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class ViewReplacer
{
	public static View replaceView(View existingView, int newLayout)
	{
		View newView = null;
		
		if (existingView != null)
		{
			LayoutInflater li = (LayoutInflater) existingView.getContext().getSystemService
					(Context.LAYOUT_INFLATER_SERVICE);
			
			if (li != null)
			{
				ViewGroup vgParent = (ViewGroup)existingView.getParent();
				int index = vgParent.indexOfChild(existingView);
				vgParent.removeView(existingView);
				// Inflating against the parent without attaching gives the new view that parent's
				// layout params; it then takes the old index, e.g. 2 of 4 children.
				newView = li.inflate(newLayout, vgParent, false);
				vgParent.addView(newView, index);
			}
		}
		
		return newView;
	}
}
