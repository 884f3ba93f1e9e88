/*
 * Drives HairSurgerySimulator under Robolectric against the ad and engine stubs, checking its
 * engine view, banner, per-scene interstitial choice, back handling and exit dialog. Each test
 * gets a freshly set-up activity, and launch() idles the main looper so the stub ads' posted load
 * answers have run before any check. Almost every result is read back as an exact ShadowLog
 * message, from the Chartboost stub's cache, or from Robolectric's latest dialog. After each
 * static call the tests idle again before asserting.
 */
package com.brarorix.hair.simulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.AdView;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Plays the engine's native code: calls the activity's static methods, then lets the main looper run. */
@RunWith(RobolectricTestRunner.class)
public class HairSurgerySimulatorTest {

	/**
	 * Each row pairs the key passed to showChartBoostInterstital with the Chartboost location the
	 * tests expect it to use; for example, "last" should show "Game Over".
	 */
	private static final String[][] SCENES = {
		{"main", "Main Menu"}, {"mid", "Game Screen"}, {"last", "Game Over"}, {"quit", "Quit"}};

	private HairSurgerySimulator activity;
	private ViewGroup content;

	@Before
	public void launch() {
		// setup() runs the activity through create, start and resume, so the engine view and
		// banner exist when it returns.
		activity = Robolectric.buildActivity(HairSurgerySimulator.class).setup().get();
		// The stub AdView and InterstitialAd post onAdLoaded to the main looper, so without this
		// idle "ad loaded" would not be logged yet.
		idle();
		content = activity.findViewById(android.R.id.content);
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Matches the whole message exactly, under any tag.
	 */
	private static boolean logged(String message) {
		for (ShadowLog.LogItem item : ShadowLog.getLogs())
			if (item.msg.equals(message))
				return true;
		return false;
	}

	private AdView banner() {
		// Assumes the banner is the second child of the content view, after the engine view at
		// index 0; any other layout breaks this cast.
		return (AdView) content.getChildAt(1);
	}

	@Test
	public void launchShowsEngineViewAndRequestsAds() {
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		// The banner is expected to stay hidden even after it has loaded.
		assertEquals(View.GONE, banner().getVisibility());
		assertTrue(logged("ad loaded"));
		assertTrue(logged("banner onAdLoaded"));
	}

	@Test
	public void startCachesTheFourLocations() {
		for (String[] scene : SCENES) {
			assertTrue(Chartboost.hasInterstitial(scene[1]));
			// The location is appended with no space, for example "cache DONE chartboost
			// interstialMain Menu".
			assertTrue(logged("cache DONE chartboost interstial" + scene[1]));
		}
	}

	@Test
	public void scenesShowTheirLocationThenFallBackOrShowNothing() {
		for (String[] scene : SCENES) {
			HairSurgerySimulator.showChartBoostInterstital(scene[0]);
			idle();
			assertTrue(logged("didDisplayInterstitial" + scene[1]));
			// The stub's showInterstitial removes the location from its cache, so each location
			// shows at most once.
			assertFalse(Chartboost.hasInterstitial(scene[1]));
		}
		// With all four locations used up, "main" is expected to fall back to the AdMob
		// interstitial.
		HairSurgerySimulator.showChartBoostInterstital("main");
		idle();
		assertTrue(logged("ad opened"));

		// Clearing the log means only the calls below are checked.
		ShadowLog.clear();
		HairSurgerySimulator.showChartBoostInterstital("quit");
		// "quit" is already used up and "menu" is not a key in SCENES. The AdMob ad shown above
		// was never closed, so the stub's loaded flag is still false, and show() would open
		// nothing either.
		HairSurgerySimulator.showChartBoostInterstital("menu");
		idle();
		assertFalse(logged("didDisplayInterstitialQuit"));
		assertFalse(logged("ad opened"));
	}

	@Test
	public void backClosesChartboostAdThenFinishes() {
		HairSurgerySimulator.showChartBoostInterstital("last");
		idle();
		// The first back press should close the showing Chartboost ad, log it, and cache "Game
		// Over" again without finishing.
		activity.onBackPressed();
		assertTrue(logged("Close InterstialGame Over"));
		assertTrue(Chartboost.hasInterstitial("Game Over"));
		assertFalse(activity.isFinishing());

		// With no ad showing, the stub's onBackPressed returns false, so the activity is expected
		// to finish.
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void admobInterstitialReloadsAfterClose() {
		HairSurgerySimulator.showAdmobInterstital();
		idle();
		assertTrue(logged("ad opened"));
		Dialog ad = ShadowDialog.getLatestDialog();
		// Dismissing the dialog fires the stub's onAdClosed. Dialog delivers its dismiss listener
		// through a message, so the idle below is needed.
		ad.dismiss();
		idle();
		assertTrue(logged("ad closed"));

		HairSurgerySimulator.showAdmobInterstital();
		idle();
		// A new, showing dialog proves a reload ran after the close, because the stub's show()
		// returns early unless a load has answered.
		assertTrue(ShadowDialog.getLatestDialog() != ad && ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void bannerShowsOnlyForTrue() {
		HairSurgerySimulator.setAdmobBannerVisibility("true");
		idle();
		assertEquals(View.VISIBLE, banner().getVisibility());
		HairSurgerySimulator.setAdmobBannerVisibility("false");
		idle();
		assertEquals(View.GONE, banner().getVisibility());
		// Only the exact string "true" shows the banner; "yes" leaves it hidden.
		HairSurgerySimulator.setAdmobBannerVisibility("yes");
		idle();
		assertEquals(View.GONE, banner().getVisibility());
	}

	@Test
	public void bannerLoadFailureNamesTheCode() {
		// The index is the error code: 0 to 3 are AdRequest's codes, and 4 is an unknown code,
		// expected to log "NULL".
		String[] messages = {"Internal Error", "Invalid Request", "Network Error", "No Fill", "NULL"};
		for (int code = 0; code < messages.length; code++) {
			banner().getAdListener().onAdFailedToLoad(code);
			assertTrue(logged("banner onAdFailedToLoad " + messages[code]));
		}
	}

	@Test
	public void exitDialogNotNowKeepsTheGame() {
		HairSurgerySimulator.showExitDialog();
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("HairSurgerySimulator", shadowOf(dialog).getTitle().toString());
		assertEquals("Are you sure you want to exit!", shadowOf(dialog).getMessage().toString());
		// The dialog is not cancelable, so only its buttons can close it.
		assertFalse(shadowOf(dialog).isCancelable());
		assertEquals("Exit", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());

		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
	}
}
