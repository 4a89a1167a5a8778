package com.mivorio.dev354518.app372336;

/**
 * Custompage186130's WebViewClient: keeps progressVisible and the action bar's progress in step with loading.
 */
final class Custompage186130WebViewClient extends PageWebViewClient {
	final Custompage186130 page;

	Custompage186130WebViewClient(Custompage186130 page) {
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
