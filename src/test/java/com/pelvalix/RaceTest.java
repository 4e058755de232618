/*
 * Plays races end to end on the simulated device, always reaching GamePlay through the menu and
 * the level select. A touch in the left half of the surface starts the race or brakes, and the
 * right half drives. Tilt reaches the bike through the accelerometer. The tests then read the
 * physics bodies, saved stars and times, sound play counts and the ad log. The world number, pause
 * flag and torque are static and are set before each test, so each test starts from the same
 * values.
 */
package com.pelvalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.drabenor.booster.stunning.bike.Host;
import com.zalrovia.GAME_FINAL;
import com.zalrovia.GameSettings;
import com.zalrovia.SoundAssets;

/** A race from the level select: driving, the flag, pause, crash and fall, and next. */
@RunWith(RobolectricTestRunner.class)
public class RaceTest {
	/**
	 * On the 800 by 480 pixel surface, x 200 lies in the left half, x 600 in the right half, and y
	 * 240 halfway down.
	 */
	private static final float LEFT = 200, RIGHT = 600, MIDDLE = 240;
	private Host host;

	@Before
	public void start() {
		host = Host.start();
		GAME_FINAL.WorldNo = 1;
		GAME_FINAL.isPause = false;
		GamePlay.torque = 0;
	}

	/** Opens the given level from the menu and waits until the camera has zoomed in. */
	private GamePlay race(int level) {
		GAME_FINAL.LevelNo = level;
		host.tap(((MainScreen) host.screen()).playRect, host.game.camera);
		host.tap(((Level_Screen) host.screen()).playRect, host.game.camera);
		GamePlay race = (GamePlay) host.screen();
		// A race opens zoomed out at 68.5 units wide and must narrow to 32 before the tests drive.
		assertEquals(68.5f, race.camera.viewportWidth, 0);
		return zoomIn(race);
	}

	/** Waits until the race's camera has zoomed in to the 32 units wide view and one frame more. */
	private GamePlay zoomIn(GamePlay race) {
		// Waits at most 100 frames; if the zoom hasn't reached 32 units by then, the assertion
		// fails.
		for (int i = 0; i < 100 && race.camera.viewportWidth > 32; i++) {
			host.frame();
		}
		assertEquals(32, race.camera.viewportWidth, 0);
		host.frame();
		return race;
	}

	/** Starts the race and drops the bike below the track. */
	private void fall(GamePlay race) {
		host.tap(LEFT, MIDDLE);
		// Moves the bike body straight to x 5, y -5 at angle 0. The three frames that follow must
		// end on GameOver, which the callers cast to.
		race.bikeBody.setTransform(5, -5, 0);
		host.frames(3);
	}

	/** Holds the right half until the bike reaches the flag. */
	private void finish(GamePlay race) {
		host.touch(true, RIGHT, MIDDLE);
		// At most 1000 frames of at least 16 ms each, about 16 s, before the assertion fails.
		for (int i = 0; i < 1000 && !GamePlay.isComplete; i++) {
			host.frame();
		}
		host.touch(false, RIGHT, MIDDLE);
		assertTrue(GamePlay.isComplete);
	}

	@Test
	public void drivingToTheFlagSavesStarsAndBestTimeThenNext() throws Exception {
		GamePlay race = race(1);
		host.tap(LEFT, MIDDLE);
		// The first left tap starts the race and sets startTime to 1.
		assertEquals(1, race.startTime);
		host.frames(30);
		assertEquals("a wheel landed", -3f, GamePlay.torque, 0);
		assertTrue(SoundAssets.gameMusic2.isPlaying());

		host.touch(true, RIGHT, MIDDLE);
		host.frames(30);
		assertTrue(race.bikeBody.getPosition().x > 5.5f);
		assertTrue(race.wheel1.getAngularVelocity() < 0);
		host.touch(false, RIGHT, MIDDLE);
		host.touch(true, LEFT, MIDDLE);
		// Holding the left half brakes at once: isBrake is set and the rear wheel stops turning in
		// the same frame.
		assertTrue(race.isBrake);
		assertEquals(0, race.wheel1.getAngularVelocity(), 0);
		host.touch(false, LEFT, MIDDLE);

		// An accelerometer y reading of -5 is expected to give the bike body an angular velocity
		// of 2.1 after one frame.
		host.tilt(-5);
		host.frame();
		assertEquals(2.1f, race.bikeBody.getAngularVelocity(), 1e-4);
		host.tilt(0);

		int wins = Sounds.plays(SoundAssets.complete);
		finish(race);
		assertEquals(wins + 1, Sounds.plays(SoundAssets.complete));
		// Level 1 is star index 0, and the saved time beats the reference time[0] and equals the
		// time Render shows.
		assertEquals(3, GameSettings.getStar(0));
		assertTrue(GameSettings.getLevelTime(0) < GameSettings.time[0]);
		assertEquals(race.render.time1, GameSettings.getLevelTime(0), 0);

		// Next builds a new GamePlay for level 2 rather than reusing this one.
		host.tap(race.render.nextRect, race.camera);
		assertNotSame(race, host.screen());
		assertEquals(2, GAME_FINAL.LevelNo);
		assertEquals(GAME_FINAL.PLAY_SCREEN, GAME_FINAL.Game_State);
	}

	@Test
	public void pauseByButtonOrBackKeyThenResumeReplayOrLevelSelect() {
		GamePlay race = race(1);
		// The pause button is tapped through race.cam, while the overlay buttons use race.camera.
		// Pausing swaps gameMusic2 for gameMusic1.
		host.tap(race.pauseRect, race.cam);
		assertTrue(GAME_FINAL.isPause);
		assertTrue(SoundAssets.gameMusic1.isPlaying());
		assertFalse(SoundAssets.gameMusic2.isPlaying());
		host.tap(race.render.resumeRect, race.camera);
		assertFalse(GAME_FINAL.isPause);

		host.back();
		assertTrue(GAME_FINAL.isPause);
		assertFalse(host.activity.isFinishing());
		// Counts are taken before replay. Equal counts after it mean the replaced race's textures
		// and shaders were released as the new race made its own.
		int textures = Texture.getNumManagedTextures();
		int shaders = ShaderProgram.getNumManagedShaderPrograms();
		host.tap(race.render.replayRect, race.camera);
		assertFalse(GAME_FINAL.isPause);
		GamePlay replay = (GamePlay) host.screen();
		assertNotSame(race, replay);
		assertEquals("the replaced race's textures are disposed", textures, Texture.getNumManagedTextures());
		assertEquals("and its shape renderer", shaders, ShaderProgram.getNumManagedShaderPrograms());

		zoomIn(replay);
		host.back();
		// Level select from the pause overlay also clears the pause flag.
		host.tap(replay.render.levelRect, replay.camera);
		assertTrue(host.screen() instanceof Level_Screen);
		assertFalse(GAME_FINAL.isPause);
	}

	@Test
	public void crashOnTheHeadOrFallEndsTheRaceAndShowsTheInterstitial() throws Exception {
		GamePlay race = race(1);
		host.tap(LEFT, MIDDLE);
		// The probe is a fresh dynamic body at the origin. After a one second sleep, its height
		// after a single frame shows how long a step the world took.
		Body probe = race.world.createBody(new BodyDef());
		probe.setType(BodyDef.BodyType.DynamicBody);
		Thread.sleep(1000);
		host.frame();
		assertTrue("a stalled frame steps the world at most 0.25 s", probe.getPosition().y > -1.5f);
		host.touch(true, RIGHT, MIDDLE);
		// Drives for at most 300 frames until the bike passes x 12, then tilts it over while still
		// holding the throttle, until the game is over.
		for (int i = 0; i < 300 && race.bikeBody.getPosition().x < 12; i++) {
			host.frame();
		}
		host.tilt(-5);
		int explosions = Sounds.plays(SoundAssets.explosion);
		for (int i = 0; i < 300 && GAME_FINAL.Game_State != GAME_FINAL.Game_Over; i++) {
			host.frame();
		}
		host.touch(false, RIGHT, MIDDLE);
		host.tilt(0);
		assertTrue(race.isDead);
		assertEquals(explosions + 1, Sounds.plays(SoundAssets.explosion));
		GameOver over = (GameOver) host.screen();
		assertEquals(GAME_FINAL.Game_Over, GAME_FINAL.Game_State);
		// The second-to-last ad log entry must be a show and the last a new load, so a fresh
		// interstitial is ready after the one shown at game over.
		List<ShadowLog.LogItem> ads = ShadowLog.getLogsForTag("InterstitialAd");
		assertTrue(ads.get(ads.size() - 2).msg.startsWith("shown"));
		assertTrue(ads.get(ads.size() - 1).msg.startsWith("loaded"));

		// Retry, track and menu on GameOver are each checked. A race ended by a fall leads back to
		// GameOver each time.
		host.tap(over.retryRect, host.game.camera);
		fall((GamePlay) host.screen());
		over = (GameOver) host.screen();
		host.tap(over.trackRect, host.game.camera);
		assertTrue(host.screen() instanceof Level_Screen);
		host.tap(((Level_Screen) host.screen()).playRect, host.game.camera);
		fall((GamePlay) host.screen());
		host.tap(((GameOver) host.screen()).menuRect, host.game.camera);
		assertTrue(host.screen() instanceof MainScreen);
	}

	@Test
	public void nextAfterTheSixthLevelShowsTheSeventhLevelsStars() {
		// Index 6 gives the seventh level two stars. After level 6, next opens the level select on
		// level 7 in world 2, and two frames let it show those stars.
		GameSettings.setStar(6, 2);
		finish(race(6));
		GamePlay race = (GamePlay) host.screen();
		host.tap(race.render.nextRect, race.camera);
		Level_Screen levels = (Level_Screen) host.screen();
		assertEquals(7, GAME_FINAL.LevelNo);
		assertEquals(2, GAME_FINAL.WorldNo);
		host.frames(2);
		assertSame(levels.fill, levels.star2);
		assertSame(levels.unfill, levels.star3);
	}

	@Test
	public void nextAfterTheLastLevelOpensTheLevelSelectOnTheFirst() {
		// Level 15 has no next level, so next opens the level select back on level 1.
		finish(race(15));
		GamePlay race = (GamePlay) host.screen();
		host.tap(race.render.nextRect, race.camera);
		assertTrue(host.screen() instanceof Level_Screen);
		assertEquals(1, GAME_FINAL.LevelNo);
	}
}
