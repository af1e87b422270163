/*
 * Shows a weather forecast page in a WebView, loading the live page when ConnectionDetector
 * reports a connection and a bundled local HTML page otherwise. The WebViewClient repeats that
 * check on every link the user follows, so a dropped connection also redirects to the local page.
 * The options menu opens the app's store listing or starts other activities of the app.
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

public class Weather extends SherlockFragmentActivity{
	WebView mwebview;
	/**
	 * Shared by onCreate and the WebViewClient callback; it is assigned before the client is
	 * installed, so the callback never sees it unset.
	 */
	ConnectionDetector cd ;
	Boolean status;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weather);
		String myurl;
		String  mainpage_url = "http://m.accuweather.com/en/us/new-york-ny/10007/hourly-weather-forecast/349727";
		   cd = new ConnectionDetector(getApplicationContext());
	        if(cd.isConnectingToInternet()){
	        	myurl = mainpage_url;
	        }
	        else {
	        	myurl = "file:///android_asset/index.html?currUrl=" + mainpage_url.substring(7) ;
	        	}
		mwebview = (WebView) findViewById(R.id.webView1);  
	     mwebview.loadUrl(myurl);
			mwebview.getSettings().setJavaScriptEnabled(true);
			mwebview.setWebViewClient(new WebViewClient(){
		         @Override
		         public boolean shouldOverrideUrlLoading(WebView view, String url) {
		             if (!cd.isConnectingToInternet()) {
		            	 Toast.makeText(getApplicationContext(), "Please Check Internet Connection ",
					               Toast.LENGTH_SHORT).show();
		            	 view.loadUrl("file:///android_asset/index.html?currUrl=" + url.substring(url.startsWith("https://") ? 8 : 7)) ;
		            	 // Returning true tells the WebView the navigation was handled here, so it
		            	 // does not also load the original url.
		            	 return true;
		             }
		             // Online, the default result lets the WebView load the url itself.
		             return super.shouldOverrideUrlLoading(view, url);
		         }
		    }); 
	}
	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.main, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Intent intent;
		switch (item.getItemId()) {
		   case R.id.menu_rateapp:{
	   			final String appName = getPackageName();
	   			// The market: scheme opens an installed store app; with no activity to handle it,
	   			// the catch falls back to the store's web page.
	   			try {
	   			intent = new Intent(Intent.ACTION_VIEW, Uri
	   					.parse("market://details?id=" + appName));
	   				startActivity(intent);
	   				} 
	   			catch (ActivityNotFoundException anfe) {
	   				intent = new Intent(Intent.ACTION_VIEW, Uri
	   						.parse("http://play.google.com/store/apps/details?id="
	   								+ appName));
	   				startActivity(intent);
	   			}
	   			}
			break;
		case R.id.menu_moreapp1:
			Intent main = new Intent(getApplicationContext(), Main.class);
			startActivity(main);
			break;

		case R.id.menu_moreapp5:
			Intent train = new Intent(getApplicationContext(), Train.class);
			startActivity(train);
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
		case R.id.video:
			Intent video = new Intent(getApplicationContext(),
					Main.class);
			startActivity(video);
			break;

		default:
			// Unknown item ids go to the superclass, while every handled id falls through to
			// returning true below.
			return super.onOptionsItemSelected(item);
		}
		return true;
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
