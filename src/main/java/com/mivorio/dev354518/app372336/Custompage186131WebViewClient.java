package com.mivorio.dev354518.app372336;

/**
 * Custompage186131's WebViewClient: keeps progressVisible and the action bar's progress in step with loading.
 */
final class Custompage186131WebViewClient extends PageWebViewClient {
	final Custompage186131 page;

	Custompage186131WebViewClient(Custompage186131 page) {
		this.page = page;
	}

	@Override
	void setLoading(boolean loading) {
		page.progressVisible = loading;
		if (loading) {
			page.showProgress();
		} else {
			page.hideProgress();
		}
	}
}
