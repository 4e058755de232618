/*
 * Drives the level select by tapping its drawn rectangles and reads back the shared GAME_FINAL
 * fields that its arrows change. The arrows move the track until the bike button is tapped, and
 * the bike after it.
 */
package com.pelvalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.badlogic.gdx.graphics.Camera;
import com.drabenor.booster.stunning.bike.Host;
import com.zalrovia.GAME_FINAL;
import com.zalrovia.GameSettings;

/** The level select: tracks, bikes, weather, back and play. */
@RunWith(RobolectricTestRunner.class)
public class LevelSelectTest {

	@Test
	public void arrowsChooseTrackAndBikeAndShowTheTracksStars() {
		Host host = Host.start();
		Camera camera = host.game.camera;
		GAME_FINAL.LevelNo = 1;
		// Star indexes run one below the track number, so index 1 holds track 2's two stars, which
		// show as fill on star2 and unfill on star3.
		GameSettings.setStar(1, 2);
		host.tap(((MainScreen) host.screen()).playRect, camera);
		Level_Screen levels = (Level_Screen) host.screen();

		// Left on track 1 stays on track 1, while right on track 15 goes back to track 1.
		host.tap(levels.leftRect, camera);
		assertEquals(1, GAME_FINAL.LevelNo);
		host.tap(levels.rightRect, camera);
		assertEquals(2, GAME_FINAL.LevelNo);
		assertSame(levels.fill, levels.star2);
		assertSame(levels.unfill, levels.star3);
		host.tap(levels.leftRect, camera);
		assertEquals(1, GAME_FINAL.LevelNo);
		assertSame(levels.unfill, levels.star1);
		GAME_FINAL.LevelNo = 15;
		host.tap(levels.rightRect, camera);
		assertEquals(1, GAME_FINAL.LevelNo);

		// After the bike button the same arrows move GAME_FINAL.BIKE and leave LevelNo at 1; ten
		// taps right are expected to end on bike 9.
		host.tap(levels.bikeRect, camera);
		assertEquals(2, GameSettings.getLevelNo());
		for (int i = 0; i < 10; i++) {
			host.tap(levels.rightRect, camera);
		}
		assertEquals(9, GAME_FINAL.BIKE);
		host.tap(levels.leftRect, camera);
		assertEquals(8, GAME_FINAL.BIKE);
		assertEquals(1, GAME_FINAL.LevelNo);

		// The weather button only shows a padded toast.
		host.tap(levels.weatherRect, camera);
		assertEquals("  Coming Soon   ", ShadowToast.getTextOfLatestToast());
		host.tap(levels.playRect, camera);
		assertTrue(host.screen() instanceof GamePlay);
		assertEquals(GAME_FINAL.PLAY_SCREEN, GAME_FINAL.Game_State);
	}
}
