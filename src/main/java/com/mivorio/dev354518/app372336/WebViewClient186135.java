/*
 * PageWebViewClient calls setLoading. The flag is written before showActionProgress or
 * hideActionProgress runs, so it already matches by the time either is called.
 */
package com.mivorio.dev354518.app372336;

/**
 * Custompage186135's WebViewClient: keeps loadingIndicatorShown and the action bar's progress in step with
 * loading.
 */
final class WebViewClient186135 extends PageWebViewClient {
	final Custompage186135 page;

	WebViewClient186135(Custompage186135 page, byte marker) {
		this.page = page;
	}

	@Override
	void setLoading(boolean loading) {
		page.loadingIndicatorShown = loading;
		if (loading) {
			page.showActionProgress();
		} else {
			page.hideActionProgress();
		}
	}
}
