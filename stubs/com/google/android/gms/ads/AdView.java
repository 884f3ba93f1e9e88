// Stand-in for the AdMob ad service's banner: a plain solid bar 50dp high, whose load answers
// onAdLoaded on the main looper and whose destroy drops its listener; it reaches no server.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {

	private AdListener adListener = new AdListener() {};

	public AdView(Context context) {
		super(context);
		setBackgroundColor(Color.DKGRAY);
	}

	/**
	 * Unit id and size are ignored here.
	 */
	public void setAdUnitId(String adUnitId) {}

	public void setAdSize(AdSize adSize) {}

	public void setAdListener(AdListener listener) {
		adListener = listener;
	}

	public AdListener getAdListener() {
		return adListener;
	}

	public void loadAd(AdRequest adRequest) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				adListener.onAdLoaded();
			}
		});
	}

	public void destroy() {
		adListener = new AdListener() {};
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The height is fixed at 50dp here, where AdMob's smart banner height depends on the
		// screen.
		int height = Math.round(50 * getResources().getDisplayMetrics().density);
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}
}
