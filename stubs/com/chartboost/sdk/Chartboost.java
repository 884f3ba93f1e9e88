// Stand-in for the Chartboost ad service: it caches, shows and closes interstitials by location and
// answers the delegate at once; it reaches no server and draws no ad.
package com.chartboost.sdk;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

public final class Chartboost {

	private static final Set<String> cached = new HashSet<String>();
	private static String showing;
	private static ChartboostDelegate delegate = new ChartboostDelegate() {};

	private Chartboost() {}

	/** A new session: nothing is cached and no ad shows. */
	public static void startWithAppId(Activity activity, String appId, String appSignature) {
		cached.clear();
		showing = null;
	}

	public static void setDelegate(ChartboostDelegate chartboostDelegate) {
		delegate = chartboostDelegate;
	}

	public static void cacheInterstitial(String location) {
		cached.add(location);
		// Answers at once here; Chartboost answers after a download.
		delegate.didCacheInterstitial(location);
	}

	public static boolean hasInterstitial(String location) {
		return cached.contains(location);
	}

	public static void showInterstitial(String location) {
		if (cached.remove(location)) {
			showing = location;
			delegate.didDisplayInterstitial(location);
		}
	}

	/** Closes the ad showing and returns true, or returns false when none shows. */
	public static boolean onBackPressed() {
		if (showing == null)
			return false;
		String location = showing;
		showing = null;
		delegate.didCloseInterstitial(location);
		return true;
	}

	/**
	 * Lifecycle calls do nothing here, unlike Chartboost.
	 */
	public static void onCreate(Activity activity) {}

	public static void onStart(Activity activity) {}

	public static void onResume(Activity activity) {}

	public static void onPause(Activity activity) {}

	public static void onStop(Activity activity) {}

	public static void onDestroy(Activity activity) {}
}
