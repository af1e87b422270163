package com.talnono.pratapgarhlive;

/**
 * The All Videos tab: the Latest tab's WebView, on the page of all videos.
 */
public class AllVideosFragment extends LatestFragment {

	@Override
	protected String pageUrl() {
		return "http://www.app-info.example/videos.html";
	}
}
