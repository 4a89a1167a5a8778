package com.mivorio.dev354518.app372336;

/**
 * Custompage186132's WebViewClient: keeps progressVisible and the action bar's progress in step with loading.
 */
final class Custompage186132WebViewClient extends PageWebViewClient {
	final Custompage186132 page;

	Custompage186132WebViewClient(Custompage186132 page) {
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
