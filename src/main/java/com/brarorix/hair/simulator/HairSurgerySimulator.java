/*
 * Hosts a Cocos2d-x game in an Android activity and adds ads to it: Chartboost interstitials, an
 * AdMob interstitial and a top AdMob banner. onCreate stores the activity in the static me, starts
 * Chartboost, and begins loading the AdMob interstitial and the banner, which starts hidden. The
 * static entry points post their work to the UI thread through me, so onCreate must run before any
 * of them is called. Chartboost ads are cached per location in onStart and re-cached when one
 * closes. For every scene except quit, a location with no cached Chartboost ad falls back to
 * AdMob.
 */
package com.brarorix.hair.simulator;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class HairSurgerySimulator extends Cocos2dxActivity{
   
	/**
	 * Static handle to the running activity that every static entry point posts through; it stays
	 * null until onCreate runs.
	 */
	static Cocos2dxActivity me;
	/**
	 * Logs Chartboost events, and when an ad closes it caches a new one for the same location so
	 * the next request can be served.
	 */
	ChartboostDelegate chartboostDelegate = new ChartboostDelegate()
	{
		public void didFailToLoadInterstitial(String location,CBError.CBImpressionError error)
		{
			Log.d("Charboost", "Interstial FailedToLoad " + error);
		}
		public void didDisplayInterstitial(String location)
		{
			Log.d("Chartboost", "didDisplayInterstitial" +location);
		}
		public void didCacheInterstitial(String location)
		{
			Log.d("Charboost", "cache DONE chartboost interstial" +location);	
		}  
		public void didCloseInterstitial(String location)
		{
			Log.d("Charboost", "Close Interstial" +location);
        	// Only these four locations are cached again; a close at any other location leaves
        	// nothing cached for it.
        	if(location.equals("Main Menu"))
        		Chartboost.cacheInterstitial("Main Menu");
        	else if(location.equals("Game Screen"))
        		Chartboost.cacheInterstitial("Game Screen");
        	else if(location.equals("Game Over"))
        		Chartboost.cacheInterstitial("Game Over");
        	else if(location.equals("Quit"))
        		Chartboost.cacheInterstitial("Quit");
		}
		public void didClickInterstitial(String location)
		{
			Log.d("Charboost", "Click Interstial" +location);
		}
	};
	/**
	 * These are static so the static entry points can reach them, and both are assigned in
	 * onCreate.
	 */
	private static AdView adView;
	private static InterstitialAd interstitial;
	
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		me = this;
        String appId = "YOUR_CHARTBOOST_APP_ID";
        String appSignature = "YOUR_CHARTBOOST_APP_SIGNATURE";     
        Chartboost.startWithAppId(this, appId, appSignature);
        Chartboost.onCreate(this);
        Chartboost.setDelegate(chartboostDelegate);
        
        // One ad is loaded here and a new one is requested each time an ad closes, so
        // showAdmobInterstital normally has a loaded ad to show.
        interstitial = new InterstitialAd(this);
    	interstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
    	interstitial.setAdListener(new AdListener() 
    	{
    		@Override
    		public void onAdLoaded() 
    		{
    			Log.d("AdMob", "ad loaded");
    		}
    		@Override
    		public void onAdFailedToLoad(int errorCode) 
    		{
    			Log.d("AdMob", "ad error");
    		}
    		@Override
    		public void onAdOpened() 
    		{
    			Log.d("AdMob", "ad opened");
    		}
    		@Override
    		public void onAdClosed() 
    		{
    			Log.d("AdMob", "ad closed");
    			// Loading the next ad as soon as this one closes keeps one ready for the next
    			// fallback.
    			AdRequest adRequest = new AdRequest.Builder().build();
    	        interstitial.loadAd(adRequest); 
    		}
    		@Override
    		public void onAdLeftApplication()
    		{
    			Log.d("AdMob", "ad left");
    		}
    	});
    	AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
      
     // Create the adView.
        adView = new AdView(this);
        adView.setAdUnitId("YOUR_ADMOB_BANNER_UNIT_ID");
        adView.setAdSize(AdSize.SMART_BANNER);
        LinearLayout.LayoutParams adViewLayoutParams = 
		new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
		LinearLayout.LayoutParams.WRAP_CONTENT);
        // The banner spans the full width at the top and is added hidden; only
        // setAdmobBannerVisibility makes it visible.
        adViewLayoutParams.gravity = Gravity.TOP;
		adView.loadAd(new AdRequest.Builder().build()); 
		addContentView(adView, adViewLayoutParams);
		// GONE rather than INVISIBLE, so the banner takes up no layout space until it is shown.
		adView.setVisibility(View.GONE);
		adView.setAdListener(new AdListener()
		{
		    @Override
		    public void onAdLoaded() 
		    {
		        super.onAdLoaded();
		        Log.d("AdMob", "banner onAdLoaded");
		    }

		    @Override
		    public void onAdFailedToLoad(int error)
		    {
		        super.onAdFailedToLoad(error);
		        // Turns the error code into a log label; any code not listed below keeps "NULL".
		        String message = "NULL";
		        switch(error)
		        {
		        case AdRequest.ERROR_CODE_INTERNAL_ERROR:
		        	message = "Internal Error";
		        	break;
		        case AdRequest.ERROR_CODE_INVALID_REQUEST:
		        	message = "Invalid Request";
		        	break;
		        case AdRequest.ERROR_CODE_NETWORK_ERROR:
		        	message = "Network Error";
		        	break;
		        case AdRequest.ERROR_CODE_NO_FILL:
		        	message = "No Fill";
		        	break;
		        }
		        Log.d("AdMob", "banner onAdFailedToLoad "+message);
		    }
		});
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// Asks for a 5-6-5 RGB colour buffer with no alpha, a 16-bit depth buffer and an 8-bit
		// stencil buffer.
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		
		return glSurfaceView;
	}

	static {
		// Loads the native game library when the class is first loaded, before onCreate runs.
		System.loadLibrary("cocos2dcpp");
	}
	
	/**
	 * Maps each scene key to a Chartboost location: "main" to Main Menu, "mid" to Game Screen,
	 * "last" to Game Over and "quit" to Quit. If that location has no cached ad, the AdMob
	 * interstitial is shown instead, except for "quit", which then shows nothing. Any other key
	 * does nothing.
	 */
	public static void showChartBoostInterstital(final String scene)
    {
		me.runOnUiThread(new Runnable() 
		{
		    public void run() 
		    {
		    	Log.d("Chartboost Interstial", "caching chartboost interstial here from java..........");
		    	if(scene.equals("main"))
		    	{
		    		if(Chartboost.hasInterstitial("Main Menu"))
						Chartboost.showInterstitial("Main Menu");
		    		else
		    			HairSurgerySimulator.showAdmobInterstital();
		    			
		    	}
		    	else if (scene.equals("mid"))
		    	{
		    		if(Chartboost.hasInterstitial("Game Screen"))
						Chartboost.showInterstitial("Game Screen"); 
		    		else
		    			HairSurgerySimulator.showAdmobInterstital();
		    	}
		    	else if (scene.equals("last"))
		    	{
		    		if(Chartboost.hasInterstitial("Game Over"))
						Chartboost.showInterstitial("Game Over"); 
		    		else
		    			HairSurgerySimulator.showAdmobInterstital();
		    	}
		    	else if (scene.equals("quit"))
		    	{
		    		if(Chartboost.hasInterstitial("Quit"))
						Chartboost.showInterstitial("Quit"); 
		    	}
		    		
		    }
		});
    }
	/**
	 * Only the exact string "true" shows the banner; any other value, such as "True" or "yes",
	 * hides it.
	 */
	public static void setAdmobBannerVisibility(final String showAdmobBanner)
    {
		me.runOnUiThread(new Runnable() 
		{
		    public void run() 
		    {
		    	if(showAdmobBanner.equals("true"))
					adView.setVisibility(View.VISIBLE);
		    	else
		    		adView.setVisibility(View.GONE);
		    	
		    }
		});
    }
	/**
	 * Shows the AdMob interstitial on the UI thread, using the ad that onCreate or the last close
	 * loaded.
	 */
	public static void showAdmobInterstital()
    {
		me.runOnUiThread(new Runnable() 
		{
		    public void run() 
		    {
		    	interstitial.show();
		    	Log.d("Admob Interstial", "Showing Admob interstial here from java..........");
		    	
		    }
		});
    }

	protected void onStart()
	{
	    super.onStart();
	    Chartboost.onStart(this);
	    // All four locations are cached on every start, so the first call to
	    // showChartBoostInterstital can find ready ads.
	    Chartboost.cacheInterstitial("Main Menu");
	    Chartboost.cacheInterstitial("Game Screen");
	    Chartboost.cacheInterstitial("Game Over");
	    Chartboost.cacheInterstitial("Quit");
	}
	@Override
    public void onResume()
	{
        super.onResume();
        Chartboost.onResume(this);
    }
	@Override
    protected void onStop() 
	{
        super.onStop();
        Chartboost.onStop(me);
    }
	@Override
    public void onPause()
	{
		super.onPause();
        Chartboost.onPause(this);
    }
	@Override
    public void onDestroy()
	{
		super.onDestroy();
		Chartboost.onDestroy(this);
		// The banner is released after the Chartboost teardown, once the activity is finishing.
		adView.destroy();
	}
    @Override
    public void onBackPressed()
    {
        // Chartboost sees the back press first, which lets it close an open interstitial; the
        // activity handles the press only if Chartboost does not consume it.
        if (!Chartboost.onBackPressed())
            super.onBackPressed();
    }
    
    /**
     * Shows a confirm dialog that can't be dismissed with the back key. Exit finishes the activity
     * and ends the process with System.exit(0), while Not Now only dismisses the dialog.
     */
    public static void showExitDialog()
    {
		me.runOnUiThread(new Runnable() 
		{
		    public void run() 
		    {
    		    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(HairSurgerySimulator.me);
    		    alertDialogBuilder.setTitle("HairSurgerySimulator");
    		    alertDialogBuilder.setMessage("Are you sure you want to exit!").setCancelable(false);
    		    alertDialogBuilder.setPositiveButton("Exit", new DialogInterface.OnClickListener() 
    		    {
    		        public void onClick(DialogInterface dialog, int id) 
    		        {
    		        	HairSurgerySimulator.me.finish();
    		            System.exit(0);
    		        }
    		    });
    		    alertDialogBuilder.setNegativeButton("Not Now", new DialogInterface.OnClickListener() 
    		    {
    		        public void onClick(DialogInterface dialog, int id)
    		        {
    		            dialog.cancel();
    		        }
    		    });
    		    AlertDialog alertDialog = alertDialogBuilder.create();
    		    alertDialog.show();
		    }
		});
    }
}
