/*
 * Displays a page in a WebView within an action-bar activity and calls the ad and analytics
 * helpers from the lifecycle methods. onCreate configures the action bar, applies a fixed set of
 * WebView settings, then chooses the content. The content is an asset path from the launching
 * intent if one is given, otherwise the saved history or a default URL from a string resource. The
 * lifecycle callbacks share the WebView, the cached action-bar color and the refresh menu item,
 * which onCreate and onCreateOptionsMenu fill in. Pause and resume reach the WebView by reflection
 * and stop or start cookie syncing.
 */
package com.mivorio.dev354518.app372336;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Custompage186135
extends SherlockActivity
{
	/**
	 * Static and shared by all instances of the activity; its lookup supplies an argument to the
	 * action-bar setup.
	 */
	private static ListAccessChecker navigationListProvider = new ListAccessChecker();
	
	WebView webView;
	/**
	 * -1 stands for not resolved; onCreate resolves it once and onStart applies the cached color.
	 */
	int actionBarColor = -1;
	private int spareIndex = -1;
	boolean enabledFlag = true;
    /**
     * Assigned in onCreateOptionsMenu; the progress methods check it for null because they may run
     * before the menu exists.
     */
    private MenuItem refreshItem;
    boolean loadingIndicatorShown = false;
	boolean geolocationEnabled = false;
	private boolean zoomEnabled = true;

    // Calls a no-argument WebView method by name, ignoring it if unavailable
    private void invokeWebView(String methodName) {
        if (webView != null) {
            try {
                // getMethod searches public methods, including inherited ones; when the name is
                // absent, the NoSuchMethodException below ends the call quietly.
                Method method = WebView.class.getMethod(methodName);
                // Exceptions raised inside the WebView method arrive as InvocationTargetException
                // and are discarded.
                method.invoke(webView);
            } catch (NoSuchMethodException e) {
                // do nothing
            } catch (IllegalAccessException e) {
                // do nothing
            } catch (InvocationTargetException e) {
                // do nothing
            }
        }
    }

    protected final void showActionProgress() {
        if (refreshItem != null) {
            refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
        }
    }

    protected final void hideActionProgress() {
        if (refreshItem != null) {
            refreshItem.setActionView(null);
        }
    }

    @Override
	public void onBackPressed() {
		// Comes before super, since the default back handling may finish the activity.
		AdManager.onBackPressed(this);
		super.onBackPressed();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.custompage186135);

        AnalyticsTracker.initialize(this);

		// The lookup runs only while the field still holds -1.
		if (actionBarColor == -1) {
			actionBarColor = ActionBarHelper.resolveActionBarColor(this);
		}
		
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			ActionBarHelper.setupActionBar(actionBar, false, navigationListProvider.lookup(this, "list"));
			ActionBarHelper.applyActionBarColor(actionBar, actionBarColor);
		}

		// Creates the instance that CookieSyncManager.getInstance in onPause and onResume depends
		// on; without it those calls throw IllegalStateException.
		CookieSyncManager.createInstance(this);
	
		webView = (WebView) findViewById(R.id.webView1);
		webView.setWebChromeClient(new WebChromeClient186135(this, (byte) 0));

	    if (geolocationEnabled) {
	    	webView.getSettings().setGeolocationEnabled(true);
	    }

		webView.setWebViewClient(new WebViewClient186135(this, (byte) 0));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
	    webView.getSettings().setDatabaseEnabled(true);   
	    // For example, package com.mivorio.dev354518.app372336 gives
	    // /data/data/com.mivorio.dev354518.app372336/databases/.
	    String databasePath = "/data/data/" + this.getPackageName() + "/databases/"; 
	    webView.getSettings().setDatabasePath(databasePath);
	    webView.getSettings().setDomStorageEnabled(true);
	    // setPluginState was added in API level 8 (Froyo), so it is skipped below that level.
	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
	    	webView.getSettings().setPluginState(WebSettings.PluginState.ON);
	    }
	    
	    // The four zoom and viewport settings all take the same flag.
	    webView.getSettings().setBuiltInZoomControls(zoomEnabled);
	    webView.getSettings().setSupportZoom(zoomEnabled);
	    webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
	    webView.getSettings().setUseWideViewPort(zoomEnabled);
	    
	    webView.setDownloadListener(new DownloadListener186135(this));
	    
	    String url = "";
	    Intent intent = getIntent();
	    if (intent != null) {
	    	url = intent.getStringExtra("com.mivorio.dev354518.app372336.NAVIGATION_PAGE");
	    }
	    if ((url == null) ||
		    (url.equals(""))) {
	    	// Saved history is used only when no page was requested, so a page passed in the
	    	// intent always reloads from the assets.
	    	if (savedInstanceState != null) {
	    		webView.restoreState(savedInstanceState);
	    	}
	    	else {
	    		webView.loadUrl(this.getString(R.string.Custompage186135_webview_content));
	    	}
		} else {
			// load from local assets folder
			url = "file:///android_asset/Custompage186135" + url;
			webView.loadUrl(url);
		}

		LinearLayout mainLayout = (LinearLayout)findViewById(R.id.contentLayout);
		AdManager.setupAds(this, mainLayout, SlideDirection.NONE, false);
		
		AppStartup.onActivityCreated(this);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
			case 0:
				dialog = DialogFactory.createLoadingDialog(this);
				break;
			default:
				dialog = super.onCreateDialog(id);
				break;
		}
		return dialog;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);
		ActionBarHelper.inflateCommonMenu(inflater, menu);
		refreshItem = menu.findItem(R.id.refresh);
		// Shows the spinner if loading was flagged before the menu was built.
		if (loadingIndicatorShown) {
			showActionProgress();
		}
		return super.onCreateOptionsMenu(menu);
	}
	@Override
	protected void onDestroy() {
		AdManager.destroy(this);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
	    // Back goes through the WebView history before the default key handling is used.
	    if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
	    	handled = true;
	    } else {
	    	handled = super.onKeyDown(keyCode, event);
	    }
		return handled;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = false;
		switch (item.getItemId()) {
			case R.id.refresh:
				handled = true;
				if (webView != null) {
					webView.reload();
				}
				break;
			default:
			    // Shared action-bar items are offered first; unclaimed items go to the superclass.
			    if (ActionBarHelper.handleMenuItem(this, item)) {
			    	handled = true;
			    } else {
			    	handled = super.onOptionsItemSelected(item);
			    }
				break;
		}
		return handled;
	}
	
	@Override
	protected void onPause() {
		// Ads are paused before the superclass call, and the WebView is paused after it.
		AdManager.pauseAll();
		AdManager.pause(this);
		super.onPause();
		invokeWebView("onPause");
	    CookieSyncManager.getInstance().stopSync();
	}	

	@Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);

        switch (id) {
	        case 0:
	        	DialogFactory.prepareLoadingDialog(dialog);
	        	break;
        }
	}	

	@Override
	protected void onResume() {

		super.onResume();

	    // Runs after super.onResume, in the reverse order of onPause.
	    invokeWebView("onResume");
		CookieSyncManager.getInstance().startSync();
		AdManager.resume(this);
	}	

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// onCreate reads this state back only when no page is named in the intent.
		webView.saveState(outState);
	}

	@Override
	protected void onStart() {
        super.onStart();
        AdManager.start(this);
        ActionBarHelper.updateActionBar(getSupportActionBar(), actionBarColor);
        AnalyticsTracker.startSession(this, "Custom Page");
	}
	
	@Override
	protected void onStop() {
        super.onStop();
        AdManager.stopAll();
        AnalyticsTracker.endSession(this);
	}
}
