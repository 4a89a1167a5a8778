/*
 * Holds a context and a message and shows them as a long toast when run; it is posted because a
 * toast needs a thread with a Looper.
 */
package com.mivorio.dev354518.app372336;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a fetch's error message; posted to the main thread.
 */
final class ErrorToastRunnable implements Runnable {
	private final Context context;
	private final String message;

	ErrorToastRunnable(Context context, String message) {
		this.context = context;
		this.message = message;
	}

	@Override
	public void run() {
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}
}
