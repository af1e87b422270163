/*
 * Shows a web page in a WebView, loading either the remote address or a bundled asset page
 * depending on a connectivity check made once at start. The check is repeated each time a link is
 * followed. The ConnectionDetector is kept in a field so the WebViewClient callback can query it
 * on every navigation. The options menu, shared with the sibling screens, opens this package's
 * store listing or starts one of the other activities.
 */
package com.talnono.pratapgarhlive;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

public class AboutActivity extends SherlockFragmentActivity {
	WebView mwebview;
	Boolean status;
	/**
	 * Assigned in onCreate before the WebViewClient is installed, and read by that client's
	 * callback for each link.
	 */
	ConnectionDetector cd;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.train);

		final String mainpage_url = "http://www.app-info.example/about.html";
		cd = new ConnectionDetector(getApplicationContext());
		String myurl;
        if(cd.isConnectingToInternet()){
        	myurl = mainpage_url;
        }else{
        	myurl = "file:///android_asset/index.html?currUrl="+mainpage_url.substring(7);
        	
        }
		mwebview = (WebView) findViewById(R.id.webView1);
		mwebview.loadUrl(myurl);
		mwebview.getSettings().setJavaScriptEnabled(true);
		mwebview.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				
				// When offline, a toast is shown and the asset page is loaded with the target URL
				// minus its http:// or https://, and the link is taken from the WebView.
				if(!cd.isConnectingToInternet()){
					Toast.makeText(getApplicationContext(), "Please Check Internet Connection ", Toast.LENGTH_SHORT).show();
					view.loadUrl("file:///android_asset/index.html?currUrl="+url.substring(url.startsWith("https://") ? 8 : 7));
					return true;
		        }
				// Online, the default result (false) lets the WebView load the url itself.
				return super.shouldOverrideUrlLoading(view, url);

			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getSupportMenuInflater().inflate(R.menu.main, menu);
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Returns true for every id this switch handles, including the overflow entry, which does
	 * nothing; any other id goes to the superclass and its result is returned.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean returnVal = true;
		switch (item.getItemId()) {
		
		case R.id.menu_rateapp:
			final String appName = getPackageName();
			try {
				// The market: URI targets an installed store app; if no activity can handle it,
				// the ActivityNotFoundException path opens the store's web page for the same
				// package id instead.
				startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("market://details?id=" + appName)));
			} catch (ActivityNotFoundException anfe) {
				startActivity(new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("http://play.google.com/store/apps/details?id="
								+ appName)));
			}
			break;
		case R.id.menu_overflow:
			break;
		case R.id.menu_moreapp1:
			Intent main = new Intent(getApplicationContext(), Main.class);
			startActivity(main);
			break;
		case R.id.menu_moreapp6:
			Intent weather = new Intent(getApplicationContext(), Weather.class);
			startActivity(weather);
			break;
		case R.id.menu_moreapp8:
			Intent cri = new Intent(getApplicationContext(), Cricket.class);
			startActivity(cri);
			break;
		case R.id.menu_moreapp:
			Intent stc = new Intent(getApplicationContext(), Stock.class);
			startActivity(stc);
			break;  
		case R.id.menu_moreapp7:
			Intent about = new Intent(getApplicationContext(),
					AboutActivity.class);
			startActivity(about);
			break;
		case R.id.menu_moreapp5:
			Intent train = new Intent(getApplicationContext(), Train.class);
			startActivity(train);
			break;
		// The video item starts Main, the same target as menu_moreapp1.
		case R.id.video:
			Intent video = new Intent(getApplicationContext(), Main.class);
			startActivity(video);
			break;
		
		default:
			returnVal = super.onOptionsItemSelected(item);
			break;
		}
		return returnVal;
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
	}

}
