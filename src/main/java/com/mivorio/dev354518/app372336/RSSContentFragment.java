/*
 * Builds one entry's page from fragment arguments. newInstance packs the title, link, content,
 * date text and style sheet into a Bundle. onCreateView inflates the page, fills the title and
 * date views, and loads the content into the web view inside a minimal HTML document. showProgress
 * and hideProgress toggle the hosting activity's action bar progress view.
 */
package com.mivorio.dev354518.app372336;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragmentActivity;

/**
 * One entry's page: its title, its date as relative text and its content in an ExtendedWebView.
 */
public class RSSContentFragment extends Fragment {
	boolean loading = false;

	/**
	 * Because everything lives in the arguments, the platform can recreate the fragment with the
	 * same page.
	 */
	static RSSContentFragment newInstance(String title, String link, String content, String dateText, String contentOptions) {
		Bundle args = new Bundle();
		args.putString("title", title);
		args.putString("link", link);
		args.putString("content", content);
		args.putString("dateText", dateText);
		args.putString("contentOptions", contentOptions);
		RSSContentFragment fragment = new RSSContentFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Bundle args = getArguments();
		View page = inflater.inflate(R.layout.rss_content_page, container, false);
		String title = args.getString("title");
		((TextView) page.findViewById(R.id.content_title)).setText(title == null ? "" : Html.fromHtml(title));
		TextView date = (TextView) page.findViewById(R.id.content_date);
		date.setText(args.getString("dateText"));
		// An empty date text hides the view instead of leaving a blank line.
		date.setVisibility(date.length() == 0 ? View.GONE : View.VISIBLE);
		ExtendedWebView webView = (ExtendedWebView) page.findViewById(R.id.content_webview);
		webView.setWebViewClient(new ContentWebViewClient(this, (byte) 0));
		String html = "<html><head><meta name=\"viewport\" content=\"width=device-width\"><style>"
				+ args.getString("contentOptions") + "</style></head><body>" + args.getString("content") + "</body></html>";
		// The entry's link is the base URL, so relative image and link addresses in the content
		// resolve against it.
		webView.loadDataWithBaseURL(args.getString("link"), html, "text/html", "utf-8", null);
		return page;
	}

	// The action bar's custom view is the activity's progress.
	private void setProgressShown(boolean shown) {
		SherlockFragmentActivity activity = (SherlockFragmentActivity) getActivity();
		// The fragment may be detached when this runs, leaving no activity to update.
		if (activity != null) {
			activity.getSupportActionBar().setDisplayShowCustomEnabled(shown);
		}
	}

	void showProgress() {
		setProgressShown(true);
	}

	void hideProgress() {
		setProgressShown(false);
	}
}
