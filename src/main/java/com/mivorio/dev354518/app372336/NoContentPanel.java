/*
 * AdPlacement that shows nothing: it reports layout id 0, is not inflatable, builds no view,
 * rejects the inflated view and its show call always returns false without touching the activity
 * or container.
 */
package com.mivorio.dev354518.app372336;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class NoContentPanel
extends AdPlacement
{
	@Override
	protected final int getLayoutId()
	{
		return 0;
	}
	
	@Override
	public final boolean show(Activity activity, ViewGroup viewGroup, SlideDirection slideDirection)
	{
		return false;
	}

	@Override
	protected final boolean isInflatable()
	{
		return false;
	}

	@Override
	protected final boolean onViewInflated(View view)
	{
		return false;
	}
	
	@Override
	public final View createView(LayoutInflater layoutInflater)
	{
		return null;
	}
}
