/*
 * Supplies the pages of a two-page fragment pager: index 0 is a LatestFragment and index 1 an
 * AllVideosFragment. getCount returns 2, so the pager only asks for those two indexes. Any other
 * index would return null.
 */
package com.talnono.pratapgarhlive;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.actionbarsherlock.app.SherlockFragment;

public class TabsPagerAdapter extends FragmentPagerAdapter {

	public TabsPagerAdapter(FragmentManager fm) {
		super(fm);
	}
     
	   
	@Override
	public Fragment getItem(int index) {

		SherlockFragment fragment = null;
		switch (index) {
		case 0:
			fragment = new LatestFragment();
			break;
		case 1:
			fragment = new AllVideosFragment();
			break;
		
		}
		return fragment;
	}

	@Override
	public int getCount() {
		return 2;
	}

}
