/*
 * Drives the app by hand. It launches the launcher activity, waits for the splash to start the
 * next screen, applies each -Dgo step as a tab or menu choice, then passes -Dlink to the current
 * page's WebView client. The field screen holds the activity reached so far: open replaces it, and
 * every step prints a report line built from it.
 */
package com.talnono.pratapgarhlive;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app under Robolectric, its host here, and walks it as a user would:
 * mvn -q test -Dtest=RunApp [-Dgo=Title,Title,...] [-Dlink=URL] [-Doffline=true]
 * Each step prints the screen reached. It is no test: surefire's default patterns leave it out.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
	private Activity screen;

	@Test
	public void run() throws Exception {
		// Boolean.getBoolean is true only when the property reads true, in any case. It must run
		// before any screen checks the network.
		if (Boolean.getBoolean("offline")) {
			WebScreensTest.goOffline();
		}
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		open(launch, "launch");
		Intent next;
		// getNextStartedActivity returns null until the splash starts its next screen, so this
		// polls every 50 ms with no time limit.
		while ((next = shadowOf(screen).getNextStartedActivity()) == null) {
			Thread.sleep(50);
		}
		open(next, "splash done");
		for (String step : System.getProperty("go", "").split(",")) {
			if (!step.isEmpty()) {
				go(step.trim());
			}
		}
		String link = System.getProperty("link");
		if (link != null) {
			WebView view = page();
			WebViewClient client = shadowOf(view).getWebViewClient();
			// As a WebView does: with no client the link goes to the browser; else, unless the
			// client takes the link, the WebView loads it itself.
			if (client == null) {
				report("link " + link + ": leaves the app: " + Intent.ACTION_VIEW + " " + link);
				return;
			}
			if (!client.shouldOverrideUrlLoading(view, link)) {
				view.loadUrl(link);
			}
			report("link " + link);
		}
	}

	private void open(Intent intent, String step) throws ClassNotFoundException {
		Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		// Building with the intent passes its extras and data to the new screen. setup brings the
		// screen to resumed before report reads its views.
		screen = Robolectric.buildActivity(cls, intent).setup().get();
		report(step);
	}

	private void go(String title) throws ClassNotFoundException {
		ActionBar bar = screen.getActionBar();
		for (int i = 0; i < bar.getTabCount(); i++) {
			if (title.contentEquals(bar.getTabAt(i).getText())) {
				bar.selectTab(bar.getTabAt(i));
				report("tab " + title);
				return;
			}
		}
		// The PopupMenu only supplies an empty Menu. onCreatePanelMenu lets the screen fill it as
		// it would its options menu, so the search sees the screen's real items.
		Menu menu = new PopupMenu(screen, screen.getWindow().getDecorView()).getMenu();
		screen.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
		MenuItem item = find(menu, title);
		if (item == null) {
			throw new IllegalArgumentException("no menu item or tab named " + title);
		}
		shadowOf(screen).clickMenuItem(item.getItemId());
		// An intent with no component is implicit, such as the store page from rate app, so it is
		// reported rather than opened.
		Intent next = shadowOf(screen).getNextStartedActivity();
		if (next == null) {
			report("menu " + title + ": nothing started");
		} else if (next.getComponent() == null) {
			report("menu " + title + ": leaves the app: " + next.getAction() + " " + next.getDataString());
		} else {
			open(next, "menu " + title);
		}
	}

	/**
	 * Searches depth-first through submenus, so the first item whose title equals the text wins.
	 * Returns null if no item matches.
	 */
	private static MenuItem find(Menu menu, String title) {
		for (int i = 0; i < menu.size(); i++) {
			MenuItem item = menu.getItem(i);
			MenuItem found = title.contentEquals(item.getTitle()) ? item
					: item.hasSubMenu() ? find(item.getSubMenu(), title) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private WebView page() {
		ViewPager pager = (ViewPager) screen.findViewById(R.id.pager);
		// A screen without a pager may also lack webView1. Then this returns null and report
		// leaves the page out.
		return pager != null ? HomeTest.tabView((Main) screen, pager.getCurrentItem())
				: (WebView) screen.findViewById(R.id.webView1);
	}

	private void report(String step) {
		StringBuilder line = new StringBuilder(step + " -> " + screen.getClass().getSimpleName());
		ActionBar bar = screen.getActionBar();
		if (!bar.isShowing()) {
			line.append(" | action bar hidden");
		}
		for (int i = 0; i < bar.getTabCount(); i++) {
			boolean selected = i == bar.getSelectedNavigationIndex();
			// Brackets the selected tab, for example " | tabs: [Latest], All Videos" when tab 0 is
			// selected.
			line.append(i == 0 ? " | tabs: " : ", ").append(selected ? "[" : "")
					.append(bar.getTabAt(i).getText()).append(selected ? "]" : "");
		}
		WebView view = page();
		if (view != null) {
			line.append(" | page: ").append(shadowOf(view).getLastLoadedUrl());
		}
		if (ShadowToast.getTextOfLatestToast() != null) {
			line.append(" | toast: ").append(ShadowToast.getTextOfLatestToast());
			// Resetting stops the same toast from being reported again on the next step.
			ShadowToast.reset();
		}
		System.out.println(line);
	}
}
