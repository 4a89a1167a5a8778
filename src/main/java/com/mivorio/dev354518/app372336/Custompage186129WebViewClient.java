package com.mivorio.dev354518.app372336;

/**
 * Custompage186129's WebViewClient: keeps progressVisible and the action bar's progress in step with loading.
 */
final class Custompage186129WebViewClient extends PageWebViewClient {
	final Custompage186129 page;

	Custompage186129WebViewClient(Custompage186129 page) {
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
