/*
 * Sets up the home screen's pager and tab bar and keeps them on the same page: swiping selects the
 * matching tab, and selecting a tab moves the pager. The options menu either opens the app's store
 * page or starts one of the app's screens, including a fresh home screen.
 */
package com.talnono.pratapgarhlive;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.ActionBar.Tab;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

/**
 * The home screen: the Latest and All Videos tabs, kept in step with a pager of their pages.
 */
public class Main extends SherlockFragmentActivity implements ActionBar.TabListener {
	private ViewPager viewPager;
	private ActionBar actionBar;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		// The pager must be assigned before the tabs are added, because adding the first tab
		// selects it, which calls onTabSelected and so uses viewPager.
		viewPager = (ViewPager) findViewById(R.id.pager);
		viewPager.setAdapter(new TabsPagerAdapter(getSupportFragmentManager()));
		actionBar = getSupportActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		actionBar.addTab(actionBar.newTab().setText(R.string.latest).setTabListener(this));
		actionBar.addTab(actionBar.newTab().setText(R.string.all_videos).setTabListener(this));

		// Swiping to a page selects its tab.
		viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// Tab i and page i must be the same screen, since positions pass straight between
				// them.
				actionBar.setSelectedNavigationItem(position);
			}
		});
	}

	// Choosing a tab turns the pager to its page.
	public void onTabSelected(Tab tab, FragmentTransaction ft) {
		viewPager.setCurrentItem(tab.getPosition());
	}

	public void onTabUnselected(Tab tab, FragmentTransaction ft) {
	}

	public void onTabReselected(Tab tab, FragmentTransaction ft) {
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.main, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Class<?> screen;
		switch (item.getItemId()) {
		case R.id.menu_rateapp:
			final String appName = getPackageName();
			// The market: URI needs an installed app that handles it. Without one, startActivity
			// throws and the web page for the same package opens instead.
			try {
				startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("market://details?id=" + appName)));
			} catch (ActivityNotFoundException anfe) {
				startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("http://play.google.com/store/apps/details?id=" + appName)));
			}
			return true;
		// The item is consumed here and no screen is started.
		case R.id.menu_overflow:
			return true;
		case R.id.menu_moreapp1:
		case R.id.video:
			screen = Main.class;
			break;
		case R.id.menu_moreapp5:
			screen = Train.class;
			break;
		case R.id.menu_moreapp6:
			screen = Weather.class;
			break;
		case R.id.menu_moreapp8:
			screen = Cricket.class;
			break;
		case R.id.menu_moreapp:
			screen = Stock.class;
			break;
		case R.id.menu_moreapp7:
			screen = AboutActivity.class;
			break;
		default:
			return super.onOptionsItemSelected(item);
		}
		// Every case that breaks out of the switch sets screen, so this one intent serves them
		// all. For example, menu_moreapp8 starts Cricket.
		startActivity(new Intent(getApplicationContext(), screen));
		return true;
	}
}
