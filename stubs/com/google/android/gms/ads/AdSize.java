// Stand-in for the AdMob ad service's banner sizes; the stand-in's banner is always 50dp high.
package com.google.android.gms.ads;

public final class AdSize {

	/**
	 * Carries no dimensions here.
	 */
	public static final AdSize SMART_BANNER = new AdSize();

	private AdSize() {}
}
