/*
 * Boots the app once on the simulated device and checks what a first launch leaves: the main menu
 * as screen and game state, the click sound loaded, sound on and world 1 saved, and an
 * interstitial loaded with nothing shown before it.
 */
package com.drabenor.booster.stunning.bike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import com.pelvalix.MainScreen;
import com.zalrovia.GAME_FINAL;
import com.zalrovia.GameSettings;
import com.zalrovia.SoundAssets;

/** The start: MainActivity comes up on the main menu. Run alone, it is the README's start command. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void startsOnTheMainMenu() {
		Host host = Host.start();
		// Host.start has drawn one frame already; these three also run the main looper's posted
		// work before anything is read.
		host.frames(3);
		assertTrue(host.screen() instanceof MainScreen);
		assertEquals(GAME_FINAL.MAIN_SCREEN, GAME_FINAL.Game_State);
		assertNotNull(SoundAssets.click);
		assertTrue(GameSettings.prefs.getBoolean("sound"));
		assertEquals(1, GameSettings.prefs.getInteger("worldNo"));
		assertTrue(host.activity.mInterstitialAd.isLoaded());
		assertTrue(ShadowLog.getLogsForTag("InterstitialAd").get(0).msg.startsWith("loaded"));
	}
}
