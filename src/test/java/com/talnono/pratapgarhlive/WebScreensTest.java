/*
 * Checks each screen in SITES against the URL it loads online and the asset page it loads offline,
 * and how its WebView client handles a followed link in each state. It also checks that each
 * screen in SCREENS sends every options menu item to the same target and rate app to the store.
 * HomeTest and RunApp share the static helpers.
 */
package com.talnono.pratapgarhlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The web screens, their offline page, and every screen's options menu. */
@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {
	/**
	 * Each row pairs a screen class with the URL it should load when online.
	 */
	static final Object[][] SITES = {
			{ Weather.class, "http://m.accuweather.com/en/us/new-york-ny/10007/hourly-weather-forecast/349727" },
			{ Cricket.class, "http://m.cricbuzz.com/" },
			{ Stock.class, "http://m.moneycontrol.com/" },
			{ Train.class, "http://m.indiarailinfo.com/" },
			{ AboutActivity.class, "http://www.app-info.example/about.html" } };
	static final Class<?>[] SCREENS = { Main.class, Weather.class, Cricket.class, Stock.class,
			Train.class, AboutActivity.class };

	static String offlinePage(String url) {
		return "file:///android_asset/index.html?currUrl=" + url.substring(7);
	}

	static void goOffline() {
		Context app = RuntimeEnvironment.getApplication();
		// With no active network info, ConnectionDetector reports no connection.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
	}

	@SuppressWarnings("unchecked")
	static Activity open(Object screen) {
		// The cast is unchecked because SITES stores classes as Object. setup brings the screen to
		// resumed, so its WebView has already loaded.
		return Robolectric.buildActivity((Class<? extends Activity>) screen).setup().get();
	}

	static WebView webView(Activity activity) {
		return (WebView) activity.findViewById(R.id.webView1);
	}

	@Test
	public void eachScreenLoadsItsSiteOnline() {
		for (Object[] site : SITES) {
			assertEquals(site[1], shadowOf(webView(open(site[0]))).getLastLoadedUrl());
		}
	}

	@Test
	public void eachScreenLoadsTheOfflinePageWithoutNetwork() {
		goOffline();
		for (Object[] site : SITES) {
			assertEquals(offlinePage((String) site[1]), shadowOf(webView(open(site[0]))).getLastLoadedUrl());
		}
	}

	@Test
	public void linksLoadInTheWebViewOnlineAndTheOfflinePageOffline() {
		String link = "http://example.com/news?id=7";
		for (Object[] site : SITES) {
			WebView view = webView(open(site[0]));
			// Online, the client returns false, leaving the WebView to load the link itself, and
			// the site's URL stays the last one loaded.
			assertFalse(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, link));
			assertEquals(site[1], shadowOf(view).getLastLoadedUrl());
		}
		assertNull(ShadowToast.getTextOfLatestToast());
		goOffline();
		for (Object[] site : SITES) {
			WebView view = webView(open(site[0]));
			// Cleared for each screen, so the toast checked next is the one this link shows.
			ShadowToast.reset();
			// Offline, the client takes the link, shows this exact toast text including the
			// trailing space, and loads the offline page for the link.
			assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, link));
			assertEquals("Please Check Internet Connection ", ShadowToast.getTextOfLatestToast());
			assertEquals(offlinePage(link), shadowOf(view).getLastLoadedUrl());
		}
	}

	@Test
	public void menuOpensTheScreenEachItemNamesFromEveryScreen() {
		Object[][] items = { { R.id.video, Main.class }, { R.id.menu_moreapp1, Main.class },
				{ R.id.menu_moreapp5, Train.class }, { R.id.menu_moreapp6, Weather.class },
				{ R.id.menu_moreapp8, Cricket.class }, { R.id.menu_moreapp, Stock.class },
				{ R.id.menu_moreapp7, AboutActivity.class } };
		for (Class<?> screen : SCREENS) {
			Activity activity = open(screen);
			for (Object[] item : items) {
				if (screen == Cricket.class && item[1] == Cricket.class) {
					continue; // Cricket has no case for its own item: the screen stays as it is.
				}
				// Every click goes to the same activity. getNextStartedActivity removes the intent
				// it returns, so each assertion sees only the latest click.
				shadowOf(activity).clickMenuItem((Integer) item[0]);
				Intent next = shadowOf(activity).getNextStartedActivity();
				assertEquals(screen + " " + item[1], ((Class<?>) item[1]).getName(),
						next.getComponent().getClassName());
			}
		}
	}

	@Test
	public void rateAppOpensTheMarketElseThePlayStorePage() {
		String web = "http://play.google.com/store/apps/details?id=com.talnono.pratapgarhlive";
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "browser.Browser";
		// Only the web store URL resolves, to a browser activity registered here.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
		for (Class<?> screen : SCREENS) {
			Activity activity = open(screen);
			// With resolution checks off, the market intent starts without error, so the first
			// choice is taken.
			shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
			shadowOf(activity).clickMenuItem(R.id.menu_rateapp);
			assertEquals("market://details?id=com.talnono.pratapgarhlive",
					shadowOf(activity).getNextStartedActivity().getDataString());
			// With checks on, the market intent has no handler and throws, so the screen falls
			// back to the web page.
			shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
			shadowOf(activity).clickMenuItem(R.id.menu_rateapp);
			assertEquals(web, shadowOf(activity).getNextStartedActivity().getDataString());
		}
	}
}
