/*
 * Works on the saved progress through GameSettings after a fresh start, with index n of stars and
 * times belonging to level n + 1. It checks which values loadPrefs keeps and that stars and best
 * times move only one way. It also checks the star bands of Render.checkTime against a best time
 * of 20 s.
 */
package com.pelvalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.drabenor.booster.stunning.bike.Host;
import com.zalrovia.GAME_FINAL;
import com.zalrovia.GameSettings;

/** The saved progress rules: GameSettings and the star bands of Render.checkTime. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
	private Host host;

	@Before
	public void start() {
		host = Host.start();
	}

	@Test
	public void loadPrefsWritesDefaultsOnlyWhereAKeyIsMissing() {
		GameSettings.setSound(false);
		GameSettings.setStar(4, 2);
		// flush saves the removal before loadPrefs reads, so only time3 counts as missing and gets
		// the default time[3]; sound and star 4 keep their values.
		GameSettings.prefs.remove("time3");
		GameSettings.prefs.flush();
		GameSettings.loadPrefs();
		assertFalse(GameSettings.getSoundStatus());
		assertEquals(2, GameSettings.getStar(4));
		assertEquals(GameSettings.time[3], GameSettings.getLevelTime(3), 0);
	}

	@Test
	public void starsOnlyRiseAndBestTimeOnlyFalls() {
		// A lower star count and a slower time are both ignored.
		GameSettings.setStar(2, 3);
		GameSettings.setStar(2, 1);
		assertEquals(3, GameSettings.getStar(2));
		GameSettings.setLevelTime(2, 5f);
		GameSettings.setLevelTime(2, 7f);
		assertEquals(5f, GameSettings.getLevelTime(2), 0);
	}

	@Test
	public void checkTimeGivesThreeTwoOneOrNoStarsAgainstTheBestTime() {
		GAME_FINAL.LevelNo = 3;
		GameSettings.prefs.putFloat("time2", 20f);
		Render render = new Render(host.game.batcher, host.game.camera, null, host.game);
		// Against a best time of 20: 24.1 gives 0 stars, 23.9 gives 1, 21.5 gives 2 and 20 gives
		// 3. Stars only rise, so each pass leaves exactly that count. None of these times is below
		// 20, so the best time stays 20 until 19 replaces it.
		float[] times = { 24.1f, 23.9f, 21.5f, 20f };
		for (int stars = 0; stars <= 3; stars++) {
			render.checkTime(times[stars]);
			assertEquals(stars, render.collectedStar);
			assertEquals(stars, GameSettings.getStar(2));
			assertEquals(20f, GameSettings.getLevelTime(2), 0);
		}
		render.checkTime(19f);
		assertEquals(19f, GameSettings.getLevelTime(2), 0);
	}
}
