/*
 * Hosts one web page in an activity with an action bar, ads and analytics. onCreate sets up the
 * WebView and picks what to load: an asset page named by the launching intent, else history
 * restored from a saved bundle, else a default URL from resources. onSaveInstanceState writes that
 * history into the bundle. The lifecycle callbacks pause and resume the WebView, cookie syncing
 * and ads in matching pairs, and onStart/onStop open and close an analytics session. The menu's
 * refresh item, captured in onCreateOptionsMenu, both reloads the page and is where showProgress
 * and hideProgress swap in a spinner.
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

public class Custompage186129 extends SherlockActivity {

    WebView webView;
    /**
     * -1 means the action bar color has not been resolved yet; onCreate fills it and onStart
     * reapplies it.
     */
    int savedNavigationTheme = -1;
    private int savedIndex = -1;
    private MenuItem refreshItem;
    boolean autoLoad = true;
    boolean progressVisible = false;
    boolean geolocationEnabled = false;
    private boolean zoomEnabled = true;
	/**
	 * Static, so one provider is shared by every instance of this activity.
	 */
	private static ListAccessChecker navigationListProvider = new ListAccessChecker();
	
	// Calls a no-argument WebView method by name, ignoring any failure.
	private void invokeWebViewMethod(String methodName) {
	    if (webView != null) {
			try {
				// The method is looked up by name at runtime, so a WebView with no public
				// no-argument method of that name raises NoSuchMethodException, which is swallowed
				// and the lifecycle call carries on.
				Method m = WebView.class.getMethod(methodName);
				m.invoke(webView);
			} catch (NoSuchMethodException e) {
			} catch (IllegalAccessException e) {
			} catch (InvocationTargetException e) {
			}
	    }
	}
	
    /**
     * Replaces the refresh item's icon with the indeterminate progress layout. Before
     * onCreateOptionsMenu runs, refreshItem is null and this does nothing, so progressVisible is
     * what carries the state into the menu.
     */
    protected final void showProgress()
    {
        if (refreshItem != null)
        {
	        refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
	    }
    }

    /**
     * Clears the action view so the refresh item shows its normal icon again; also a no-op while
     * no menu exists.
     */
    protected final void hideProgress()
    {
        if (refreshItem != null)
        {
			refreshItem.setActionView(null);
		}
    }
	
    @Override
    public void onBackPressed() {
    	// The ad hook runs before the default back handling, which may finish the activity.
    	AdManager.onBackPressed(this);
    	super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.custompage186129);
		AnalyticsTracker.initialize(this);
		
		// In a newly created instance the field is still -1 here, so the color is looked up on
		// every creation.
		if (savedNavigationTheme == -1)
		{
			savedNavigationTheme = ActionBarHelper.resolveActionBarColor(this);
		}
		
		ActionBar ab = getSupportActionBar();
		if (ab != null)
		{
			ActionBarHelper.setupActionBar(ab, false, navigationListProvider.lookup(this, "list"));
			ActionBarHelper.applyActionBarColor(ab, savedNavigationTheme);
		}

	    // Must run before onPause and onResume call CookieSyncManager.getInstance(), which fails
	    // if no instance has been created.
	    CookieSyncManager.createInstance(this);

		webView = (WebView)findViewById(R.id.webView1);
		webView.setWebChromeClient(new QuotaChromeClient(this, (byte) 0));
		if (geolocationEnabled)
		{
			webView.getSettings().setGeolocationEnabled(true);
		}
        webView.setWebViewClient(new Custompage186129WebViewClient(this));
	    webView.getSettings().setJavaScriptEnabled(true);
	    webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
	    webView.getSettings().setLightTouchEnabled(true);
	    webView.getSettings().setDatabaseEnabled(true);
        // For a package named p, the path is "/data/data/p/databases/".
        String databasePath = "/data/data/" + this.getPackageName() + "/databases/";
	    webView.getSettings().setDatabasePath(databasePath);
	    webView.getSettings().setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO)
		{
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}
        // One flag drives all four zoom and viewport settings, so they turn on or off together.
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);
        webView.setDownloadListener(new Custompage186129DownloadListener(this));
        String pageName = "";
        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent, and the check below treats null
        // like an empty name.
        if (intent != null)
        {
			pageName = intent.getStringExtra("com.mivorio.dev354518.app372336.NAVIGATION_PAGE");
		}
        if (pageName != null && !pageName.equals(""))
        {
			webView.loadUrl("file:///android_asset/Custompage186129" + pageName);
        } 
        else if (savedInstanceState != null)
        {
			// Reads back the history that onSaveInstanceState stored with webView.saveState.
			webView.restoreState(savedInstanceState);
		}
		else
		{
			webView.loadUrl(getString(R.string.Custompage186129_webview_content));
		}
		AdManager.setupAds(this, (LinearLayout)findViewById(R.id.contentLayout), SlideDirection.NONE, false);

		AppStartup.onActivityCreated(this);
    }

	@Override
	protected Dialog onCreateDialog(int id) {
	    Dialog dialog;
	    // Dialog id 0 is built by DialogFactory, and onPrepareDialog refreshes the same id.
	    switch(id) {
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
		// Kept so showProgress and hideProgress can change this item later; the check below
		// reapplies the spinner if progress was already showing before the menu existed.
		refreshItem = menu.findItem(R.id.refresh);
		if (progressVisible)
		{
			showProgress();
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
	    // Back first walks the WebView's own history; only when there is none does the key go to
	    // the default handling.
	    if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
	        webView.goBack();
	        return true;
	    }
	    return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    boolean result = true;
	    switch (item.getItemId()) {
			// Returns true even when webView is null and nothing is reloaded.
			case R.id.refresh:
		        if (webView != null)
		        {
		        	webView.reload();
		        }
                break;
            default:
                // Items ActionBarHelper does not handle fall through to the superclass, and its return
                // value becomes the result.
                if (!ActionBarHelper.handleMenuItem(this, item))
                {
                	result = super.onOptionsItemSelected(item);
                }
	    }
	    return result;
	}
    
    @Override
    protected void onPause() {
    	// Ads are paused before super.onPause, and the WebView and cookie sync after it; onResume
    	// undoes these in reverse order.
    	AdManager.pauseAll();
		AdManager.pause(this);
        super.onPause();
        invokeWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();
    }
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
	    super.onPrepareDialog(id, dialog);
	    // Ids other than 0 get only the superclass step.
	    switch(id) {
		    case 0:
	            DialogFactory.prepareLoadingDialog(dialog);
	        	break;
	    }
	}
	
	@Override
    protected void onResume() {
        super.onResume();
        invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
		AdManager.resume(this);
    }
	
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    	super.onSaveInstanceState(outState);
    	// Stores the back/forward list in the same bundle that onCreate passes to restoreState.
    	webView.saveState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
		AdManager.start(this);
		// Reapplies the color held in savedNavigationTheme each time the activity becomes visible.
		ActionBarHelper.updateActionBar(getSupportActionBar(), savedNavigationTheme);
        // Paired with endSession in onStop, so each visible period counts as one "Custom Page"
        // session.
        AnalyticsTracker.startSession(this, "Custom Page");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unlike onPause, this stops every ad without a per-activity call.
        AdManager.stopAll();
		AnalyticsTracker.endSession(this);
    }
}
