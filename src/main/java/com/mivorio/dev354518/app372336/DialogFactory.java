/*
 * createLoadingDialog makes an indeterminate progress dialog with the loading string, and
 * prepareLoadingDialog marks it cancelable so the back key dismisses it.
 */
package com.mivorio.dev354518.app372336;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;

/**
 * The loading dialog, id 0 of every page.
 */
public final class DialogFactory {

	static Dialog createLoadingDialog(Activity activity) {
		ProgressDialog dialog = new ProgressDialog(activity);
		dialog.setIndeterminate(true);
		dialog.setMessage(activity.getString(R.string.loading));
		return dialog;
	}

	static void prepareLoadingDialog(Dialog dialog) {
		dialog.setCancelable(true);
	}
}
