/*
 * Reports whether the display counts as small, meaning a height of at most 500 pixels, e.g. 480
 * gives true and 800 false; a null context gives false.
 */
package com.mivorio.dev354518.app372336;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;

public final class ScreenSizeUtil
{
	public static boolean isSmallScreen(Context context)
	{
		boolean isSmallScreen = false;
		
		DisplayMetrics metrics = new DisplayMetrics();
		if (context != null)
		{
			if (context instanceof Activity)
			{
				Display display = ((Activity)context).getWindowManager().getDefaultDisplay();
				display.getMetrics(metrics);
			}
			else
			{
				Resources resources = context.getResources();
				// If resources is null these empty metrics stay, and their height of 0 makes the
				// result true.
				metrics = new DisplayMetrics();
				
				if (resources != null)
				{
					metrics = resources.getDisplayMetrics();
				}
			}
		}
		
		if ((context != null) && (metrics != null))
		{
			isSmallScreen = metrics.heightPixels <= 500;
		}
		
		return isSmallScreen;
	}
}
