/*
 * Checks the main menu's buttons, the settings screen, the activity's store and toast methods and
 * the Demo screen on the simulated device. Buttons are tapped at the middle of their rectangles
 * through the game's camera. Store actions are read back as the intents the activity started, and
 * toasts through the toast shadow. Setting the active network to null makes each store action show
 * the offline toast and start nothing.
 */
package com.pelvalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import android.content.Intent;
import android.net.ConnectivityManager;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.drabenor.booster.stunning.bike.Host;
import com.zalrovia.GAME_FINAL;
import com.zalrovia.GameSettings;
import com.zalrovia.SoundAssets;

/** The main menu, the settings screen, the activity's store actions and the Demo screen. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	/**
	 * The toast text each store action shows when there is no active network.
	 */
	private static final String OFFLINE = "Please enable wifi or data from settings";
	private Host host;
	private Camera camera;

	/**
	 * Each test starts a new app on the main menu and keeps the game's camera, through which the
	 * menu screens draw their rectangles.
	 */
	@Before
	public void start() {
		host = Host.start();
		camera = host.game.camera;
	}

	@Test
	public void playOpensTheLevelSelectAndBackKeyOnTheMenuCloses() {
		host.tap(((MainScreen) host.screen()).playRect, camera);
		Level_Screen levels = (Level_Screen) host.screen();
		assertEquals(GAME_FINAL.LEVEL_SCREEN, GAME_FINAL.Game_State);
		host.tap(levels.backRect, camera);
		assertEquals(GAME_FINAL.MAIN_SCREEN, GAME_FINAL.Game_State);
		// Returning from the level select leaves the activity running; only the back key on the
		// main menu finishes it.
		assertFalse(host.activity.isFinishing());
		host.back();
		assertTrue(host.activity.isFinishing());
	}

	@Test
	public void rateAndShareOpenTheStoreOnlineAndToastOffline() {
		MainScreen menu = (MainScreen) host.screen();
		host.tap(menu.rateRect, camera);
		Intent rate = shadowOf(host.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=com.drabenor.booster.stunning.bike", rate.getDataString());
		host.tap(menu.shareRect, camera);
		Intent chooser = shadowOf(host.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The share intent travels inside the chooser as its EXTRA_INTENT, carrying the subject
		// and the store link as text.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("Bike Stunt", share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("https://play.google.com/store/apps/details?id=com.drabenor.booster.stunning.bike",
				share.getStringExtra(Intent.EXTRA_TEXT));

		// After this, neither tap starts an activity and both show the offline toast, so the toast
		// count of 2 also shows that no toast appeared earlier in the test.
		shadowOf(host.activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		host.tap(menu.rateRect, camera);
		host.tap(menu.shareRect, camera);
		assertNull(shadowOf(host.activity).getNextStartedActivity());
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals(OFFLINE, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void moreAppsSearchesTheStoreAndShowToastShowsItsText() {
		host.activity.moreapps();
		// moreapps is called on the activity directly; host.frame() also idles the main looper, so
		// any work the call posts there has run before the intent is read.
		host.frame();
		Intent search = shadowOf(host.activity).getNextStartedActivity();
		assertEquals("market://search?q=pub:Sample+Studio", search.getDataString());
		// The search intent must carry FLAG_ACTIVITY_NEW_TASK.
		assertTrue((search.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		shadowOf(host.activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		host.activity.moreapps();
		host.frame();
		assertEquals(OFFLINE, ShadowToast.getTextOfLatestToast());
		host.activity.ShowToast("hello", 0);
		host.frame();
		assertEquals("hello", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void settingsSwitchSoundAndMusicAndTheGameFollows() throws Exception {
		host.tap(((MainScreen) host.screen()).setRect, camera);
		StngScreen settings = (StngScreen) host.screen();
		assertEquals(GAME_FINAL.SETTING_SCREEN, GAME_FINAL.Game_State);
		assertTrue(SoundAssets.gameMusic1.isPlaying());

		host.tap(settings.offS, camera);
		assertFalse(GameSettings.prefs.getBoolean("sound"));
		assertFalse(GAME_FINAL.isSound);
		host.tap(settings.offM, camera);
		assertFalse(GameSettings.prefs.getBoolean("music"));
		assertFalse(GAME_FINAL.isMusic);
		assertFalse(SoundAssets.gameMusic1.isPlaying());

		host.tap(settings.onM, camera);
		assertTrue(GAME_FINAL.isMusic);
		assertTrue(SoundAssets.gameMusic1.isPlaying());
		int clicks = Sounds.plays(SoundAssets.click);
		host.tap(settings.backRect, camera);
		assertEquals(clicks, Sounds.plays(SoundAssets.click));
		host.tap(((MainScreen) host.screen()).setRect, camera);
		settings = (StngScreen) host.screen();
		host.tap(settings.onS, camera);
		assertTrue(GAME_FINAL.isSound);
		host.tap(settings.backRect, camera);
		assertTrue(host.screen() instanceof MainScreen);
		assertEquals(clicks + 1, Sounds.plays(SoundAssets.click));
	}

	@Test
	public void demoLoadsItsAtlasOnceSet() {
		Demo demo = new Demo(host.game);
		host.game.setScreen(demo);
		// The Demo screen loads its atlas over several frames, so the loop waits up to 100 frames
		// for isInit.
		for (int i = 0; i < 100 && !demo.isInit; i++) {
			host.frame();
		}
		assertTrue(demo.isInit);
		AtlasRegion region = host.game.assetManager.get("assets/texture/pack", TextureAtlas.class).getRegions().first();
		// getWidth and getHeight turn atlas pixels of an 800 by 480 screen into a 32 by 20 unit
		// view: a region 400 pixels wide gives 400 * 32 / 800 = 16 units.
		assertEquals(region.getRegionWidth() * 32 / 800f, demo.getWidth(region), 1e-6);
		assertEquals(region.getRegionHeight() * 20 / 480f, demo.getHeight(region), 1e-6);
	}
}
