/*
 * Checks under Robolectric that the splash hides its action bar and hands over to the home screen
 * after about two seconds. It also checks that the home tabs and pager stay in step, and that each
 * tab loads its online page or, with no network, the offline asset page. RunApp reuses the static
 * helpers.
 */
package com.talnono.pratapgarhlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;

import com.actionbarsherlock.app.ActionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The splash and the home screen with its two tabs. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	static final String LATEST = "http://www.app-info.example/latest.html";
	static final String VIDEOS = "http://www.app-info.example/videos.html";

	/**
	 * Finds the page fragment by the tag FragmentPagerAdapter gives it, which is built from the
	 * pager id and the position, then returns that fragment's WebView.
	 */
	static WebView tabView(Main main, int index) {
		Fragment tab = main.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":" + index);
		return (WebView) tab.getView().findViewById(R.id.webView1);
	}

	static String tabPage(Main main, int index) {
		return shadowOf(tabView(main, index)).getLastLoadedUrl();
	}

	@Test
	public void splashHidesItsBarThenOpensHomeAfterTwoSeconds() throws InterruptedException {
		long start = System.currentTimeMillis();
		SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
		assertFalse(splash.getSupportActionBar().isShowing());
		// Polls every 50 ms and stops after five seconds, so the test neither hangs nor moves on
		// before the splash finishes.
		while (!splash.isFinishing() && System.currentTimeMillis() - start < 5000) {
			Thread.sleep(50);
		}
		// Accepts a handover no earlier than 1900 ms after start.
		assertTrue(System.currentTimeMillis() - start >= 1900);
		assertTrue(splash.isFinishing());
		assertEquals(Main.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void tabsAndPagerMoveTogether() {
		Main main = Robolectric.setupActivity(Main.class);
		ActionBar bar = main.getSupportActionBar();
		ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
		assertEquals(2, bar.getTabCount());
		assertEquals("Latest", bar.getTabAt(0).getText());
		assertEquals("All Videos", bar.getTabAt(1).getText());
		assertEquals(0, bar.getSelectedNavigationIndex());
		assertEquals(LATEST, tabPage(main, 0));
		bar.selectTab(bar.getTabAt(1));
		assertEquals(1, pager.getCurrentItem());
		assertEquals(VIDEOS, tabPage(main, 1));
		pager.setCurrentItem(0);
		assertEquals(0, bar.getSelectedNavigationIndex());
	}

	@Test
	public void tabsShowTheOfflinePageWithoutNetwork() {
		// This must run before setupActivity, since each tab checks the network while it creates
		// its view.
		WebScreensTest.goOffline();
		Main main = Robolectric.setupActivity(Main.class);
		assertEquals(WebScreensTest.offlinePage(LATEST), tabPage(main, 0));
		assertEquals(WebScreensTest.offlinePage(VIDEOS), tabPage(main, 1));
	}
}
