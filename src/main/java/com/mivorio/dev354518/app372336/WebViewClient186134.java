/*
 * PageWebViewClient calls setLoading. The flag is written before showActionProgress or
 * hideActionProgress runs, so it already matches by the time either is called.
 */
package com.mivorio.dev354518.app372336;

/**
 * Custompage186134's WebViewClient: keeps loadingIndicatorShown and the action bar's progress in step with
 * loading.
 */
final class WebViewClient186134 extends PageWebViewClient {
	final Custompage186134 page;

	WebViewClient186134(Custompage186134 page, byte marker) {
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
