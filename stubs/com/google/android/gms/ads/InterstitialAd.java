// Stand-in for the AdMob ad service's interstitial: a load answers onAdLoaded on the main looper,
// and a loaded ad shows once as a blank full-screen dialog; it reaches no server.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {

	private final Context context;
	private AdListener adListener = new AdListener() {};
	private boolean loaded;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	/**
	 * The unit id is ignored here.
	 */
	public void setAdUnitId(String adUnitId) {}

	public void setAdListener(AdListener listener) {
		adListener = listener;
	}

	public void loadAd(AdRequest adRequest) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				loaded = true;
				adListener.onAdLoaded();
			}
		});
	}

	public void show() {
		if (!loaded)
			return;
		loaded = false;
		// A blank dialog here, where AdMob opens its own ad screen.
		Dialog ad = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		ad.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface dialog) {
				adListener.onAdClosed();
			}
		});
		ad.show();
		adListener.onAdOpened();
	}
}
