/*
 * Builds each tab's view by inflating the layout, choosing the page URL online or a bundled asset
 * page offline, and loading it with JavaScript on. Subclasses change only pageUrl(), so every tab
 * shares this flow.
 */
package com.talnono.pratapgarhlive;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.actionbarsherlock.app.SherlockFragment;

/**
 * The Latest tab: a WebView with the latest videos page, or the bundled offline page for it.
 */
public class LatestFragment extends SherlockFragment {

	/**
	 * Subclasses override this, and onCreateView calls it each time the view is created.
	 */
	protected String pageUrl() {
		return "http://www.app-info.example/latest.html";
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.train, container, false);
		String mainpage_url = pageUrl();
		String myurl;
		if (new ConnectionDetector(getActivity().getApplicationContext()).isConnectingToInternet()) {
			myurl = mainpage_url;
		} else {
			myurl = "file:///android_asset/index.html?currUrl=" + mainpage_url.substring(7);
		}
		WebView mwebview = (WebView) rootView.findViewById(R.id.webView1);
		mwebview.getSettings().setJavaScriptEnabled(true);
		mwebview.loadUrl(myurl);
		return rootView;
	}
}
