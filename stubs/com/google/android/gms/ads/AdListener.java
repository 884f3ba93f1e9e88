// Stand-in for the AdMob ad service's listener: each callback does nothing unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {}

	public void onAdFailedToLoad(int errorCode) {}

	public void onAdOpened() {}

	public void onAdClosed() {}

	public void onAdLeftApplication() {}
}
