/*
 * Level selection screen with three panels: track, bike and weather. One panel is open at a time,
 * chosen by GameSettings.getLevelNo(), and update() copies that and the world number into flags
 * each frame. render() draws every element through setRect, which also records the element's hit
 * rectangle; touchUp() then tests the shared game.touchPoint against those rectangles in
 * checkBounds(). The atlas is queued in the constructor and resolved once by initGameAssets() on
 * the first frame after loading finishes. The bike carousel eases its offset toward a target and
 * is clipped to a window through a second camera and the scissor stack.
 */
package com.pelvalix;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;
import com.base.Game;
import com.base.Screen;
import com.zalrovia.GAME_FINAL;
import com.zalrovia.GameSettings;

public class Level_Screen extends Screen implements InputProcessor {

	/**
	 * Resolved in initGameAssets(). Pairs such as track1/track2, bike1/bike2, w1/w2, s1/s2, r1/r2
	 * and sn1/sn2 are drawn as alternatives: the first when its panel or weather is active, the
	 * second otherwise.
	 */
	TextureAtlas.AtlasRegion bg, track1, track2, bike1, bike2, w1, w2, s1, s2, r1, r2, sn1, sn2, play, back, sunny, snowy,
			rainy,star1,star2,star3,
			logo, bestTime, tilt, left, right, fill, unfill, dot, sec;
	TextureAtlas.AtlasRegion[] tracks, bikes, num;
	boolean isInit;
	/**
	 * Set by setWorld() from GameSettings. Unmatched numbers leave the old values, so all stay
	 * false until a setting of 1 to 3 is read.
	 */
	private boolean isTrack, isWeather, isBike, isRainy, isSnowy, isSunny;
	/**
	 * Running x offset for the best-time digits; reset to 0 after each frame's time is drawn.
	 */
	private float pos;
	/**
	 * posX is the carousel's current offset and toPos is its target; checkBounds moves toPos by
	 * one bike width and one unit per tap, and drawBike eases posX toward it.
	 */
	Vector2 posX = new Vector2();
	Vector2 toPos = new Vector2();
	/**
	 * One scale per entry of bikes: 1 for the selected bike, 0.6 for the rest.
	 */
	float[] bikeScale = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
	/**
	 * Refreshed on every render by setRect, so checkBounds always tests the positions drawn in the
	 * last frame.
	 */
	Rectangle trackRect, bikeRect, weatherRect, sunnyRect, snowRect, playRect, backRect, rainyRect, leftRect, rightRect;
	/**
	 * Used only to compute the scissor area and to project the clipped bike row.
	 */
	OrthographicCamera orthoCam;

	public Level_Screen(Game game) {
		super(game);
		loadAssets();
		game.camera.position.set(Game.ViewportWidth / 2, Game.ViewportHeight / 2, 0);
		game.camera.update();
		Gdx.input.setInputProcessor(this);
		// touchUp only acts while the state is still LEVEL_SCREEN.
		GAME_FINAL.Game_State = GAME_FINAL.LEVEL_SCREEN;
		trackRect = new Rectangle();
		bikeRect = new Rectangle();
		weatherRect = new Rectangle();
		sunnyRect = new Rectangle();
		snowRect = new Rectangle();
		playRect = new Rectangle();
		backRect = new Rectangle();
		rainyRect = new Rectangle();
		leftRect = new Rectangle();
		rightRect = new Rectangle();
		orthoCam = new OrthographicCamera(Game.ViewportWidth, Game.ViewportHeight);
		orthoCam.position.set(game.camera.viewportWidth / 2, Game.ViewportHeight / 2, 0);
		orthoCam.update();
		// Selection starts at the first bike, which matches toPos starting at (0,0).
		GAME_FINAL.BIKE = 0;
	}

	private void setWorld() {
		switch (GameSettings.getWorldNo()) {
		case 1:
			isRainy = false;
			isSnowy = true;
			isSunny = false;
			break;
		case 2:
			isRainy = true;
			isSnowy = false;
			isSunny = false;
			break;
		case 3:
			isRainy = false;
			isSunny = true;
			isSnowy = false;
			break;
		default:
			break;
		}

		switch (GameSettings.getLevelNo()) {
		case 1:
			isBike = false;
			isTrack = true;
			isWeather = false;
			break;
		case 2:
			isBike = true;
			isTrack = false;
			isWeather = false;
			break;
		case 3:
			isBike = false;
			isWeather = true;
			isTrack = false;
			break;
		default:
			break;
		}
	}

	/**
	 * Re-reading settings each frame lets a tap that calls setWorldNo or setLevelNo take effect on
	 * the next frame.
	 */
	@Override
	public void update(float deltaTime) {
		setWorld();
	}

	/**
	 * The stored rectangle uses the unscaled size from the lower-left corner, so it matches the
	 * drawn image only when scale is 1, as in every call here.
	 */
	private void setRect(TextureAtlas.AtlasRegion tex, float x, float y, float scale, Rectangle rect) {
		drawImage(tex, x, y, scale);
		rect.set(x, y, getWidth(tex), getHeight(tex));
	}
	private void setStarOfLevels(int i){
		// i is the level's own slot, LevelNo - 1, where Render.checkTime stores its stars. A count
		// outside 0..3 keeps the regions set by the previous call.
		if (GameSettings.getStar(i) == 0) {
			star1 = unfill;
			star2 = unfill;
			star3 = unfill;
		} else if (GameSettings.getStar(i) == 1) {
			star1 = fill;
			star2 = unfill;
			star3 = unfill;

		} else if (GameSettings.getStar(i) == 2) {
			star1 = fill;
			star2 = fill;
			star3 = unfill;

		} else if (GameSettings.getStar(i) == 3) {
			star1 = fill;
			star2 = fill;
			star3 = fill;

		}
		drawImage(star1, 14, 6 , 1);
		drawImage(star2, 16, 6.6f, 1);
		drawImage(star3, 18, 7.2f, 1);
		
	}

	@Override
	public void render(float deltaTime) {
		game.camera.update();
		Gdx.gl20.glClear(GL20.GL_COLOR_BUFFER_BIT);
		game.batcher.setProjectionMatrix(game.camera.combined);
		// While loading, only the clear happens; once update() reports completion, the full frame
		// is drawn.
		if (!game.assetManager.update()) {
			game.batcher.begin();
			game.batcher.end();
		}
		if (game.assetManager.update()) {
			if (!isInit)
				initGameAssets();
			game.batcher.begin();

			drawImage(bg, 0, 0, 1);
			drawImage(logo, Game.ViewportWidth / 8, 19 - getHeight(logo), 1);

			// The bike panel draws its carousel through scissoring, which switches to orthoCam's
			// projection, so the game camera's projection is restored afterwards.
			if (isBike) {
				setRect(bike1, 14, 0.6f * Game.ViewportHeight, 1, bikeRect);
				drawImage(tilt, 11, 1.5f, 1);
				setRect(left, 9, 4, 1, leftRect);
				setRect(right, 49 / 2f, 8, 1, rightRect);
				scissoring(game.batcher);
				game.batcher.setProjectionMatrix(game.camera.combined);

			} else {
				setRect(bike2, 14, 0.6f * Game.ViewportHeight, 1, bikeRect);
			}

			if (isTrack) {
				drawImage(tilt, 11, 1.5f, 1);
				// LevelNo is kept between 1 and 15 by checkBounds, which matches the 15 track
				// images.
				drawImage(tracks[GAME_FINAL.LevelNo - 1], 14, 8.7f, 1);
				drawImage(bestTime, 14, 3.5f, 1);
				setStarOfLevels(GAME_FINAL.LevelNo - 1);
				setRect(left, 9, 4, 1, leftRect);
				setRect(right, 49 / 2f, 8, 1, rightRect);
				setRect(track1, 8, 0.51f * Game.ViewportHeight, 1, trackRect);
				// The time is drawn one character per image, at most 5 characters: "12.345" is
				// drawn as "12.34". Each character moves right by its width and up by 0.2, so the
				// number slants upward.
				String time = String.valueOf(GameSettings.getLevelTime(GAME_FINAL.LevelNo - 1));
				float h1 = 0;
				int l = 5;
				if (time.length() < 5) {
					l = time.length();
				}
				for (int j = 0; j < l; j++) {
					if (time.charAt(j) == '.') {
						game.batcher.draw(dot, 19 + pos, 5 + h1, getWidth(dot), getHeight(dot));
						pos += getWidth(dot);
						h1 += 0.2f;

					} else {
						// digit character to its image index
						int a = time.charAt(j) - 48;
						game.batcher.draw(num[a], 19 + pos, 5 + h1, getWidth(num[a]), getHeight(num[a]));
						pos += getWidth(num[a]);
						h1 += 0.2f;
					}
				}
				// A small gap before the seconds label.
				pos += 0.1f;
				drawImage(sec, 19 + pos, 5 + h1, 1);
				pos = 0;
			} else {
				setRect(track2, 8, 0.51f * Game.ViewportHeight, 1, trackRect);
			}

			// Each weather icon shows its highlighted image when setWorld marked that world as
			// current.
			if (isWeather) {
				if (isSunny) {
					setRect(s1, 22, 0.4f * Game.ViewportHeight, 1, sunnyRect);
				} else {
					setRect(s2, 22, 0.4f * Game.ViewportHeight, 1, sunnyRect);
				}

				if (isSnowy) {
					setRect(sn1, 10, .2f * Game.ViewportHeight, 1, snowRect);
				} else {
					setRect(sn2, 10, .2f * Game.ViewportHeight, 1, snowRect);
				}

				if (isRainy) {
					setRect(r1, 16, 0.3f * Game.ViewportHeight, 1, rainyRect);
				} else {
					setRect(r2, 16, 0.3f * Game.ViewportHeight, 1, rainyRect);
				}
				setRect(w1, 20, 0.685f * Game.ViewportHeight, 1, weatherRect);
			} else {
				setRect(w2, 20, (0.685f) * Game.ViewportHeight, 1, weatherRect);
			}
			setRect(play, 50 / 2, 2, 1, playRect);
			setRect(back, 1, 1, 1, backRect);

			game.batcher.end();
		}
	}

	@Override
	public void dispose() {
	}

	/**
	 * Called once after the atlas has loaded. Tracks come from t1 to t15 and bikes from bike1b to
	 * bike10b. The digit images are named "0" to "9", so num[d] is digit d, which the time drawing
	 * in render relies on.
	 */
	public void initGameAssets() {
		TextureAtlas gameplay = game.assetManager.get("assets/texture/packLevels", TextureAtlas.class);
		bg = gameplay.findRegion("bg");
		track1 = gameplay.findRegion("tr2");
		track2 = gameplay.findRegion("tr1");
		bike1 = gameplay.findRegion("b2");
		bike2 = gameplay.findRegion("b1");
		w1 = gameplay.findRegion("w2");
		w2 = gameplay.findRegion("w1");
		s1 = gameplay.findRegion("s2");
		s2 = gameplay.findRegion("s1");
		r1 = gameplay.findRegion("r2");
		r2 = gameplay.findRegion("r1");
		sn1 = gameplay.findRegion("sn2");
		sn2 = gameplay.findRegion("sn1");
		play = gameplay.findRegion("play");
		back = gameplay.findRegion("back");
		sunny = gameplay.findRegion("sunny");
		snowy = gameplay.findRegion("snowy");
		rainy = gameplay.findRegion("rainy");
		logo = gameplay.findRegion("stick");
		bestTime = gameplay.findRegion("bst");
		tilt = gameplay.findRegion("tilt");
		left = gameplay.findRegion("left");
		right = gameplay.findRegion("right");
		fill = gameplay.findRegion("fill");
		unfill = gameplay.findRegion("unfill");
		dot = gameplay.findRegion("dot");
		sec = gameplay.findRegion("sec");
		tracks = new TextureAtlas.AtlasRegion[15];
		for (int i = 0; i < tracks.length; i++) {
			tracks[i] = gameplay.findRegion("t" + (i + 1));
		}
		bikes = new TextureAtlas.AtlasRegion[10];
		num = new TextureAtlas.AtlasRegion[10];
		for (int i = 0; i < bikes.length; i++) {
			bikes[i] = gameplay.findRegion("bike" + (i + 1) + "b");
			num[i] = gameplay.findRegion("" + i);

		}

		isInit = true;

	}

	private TextureAtlas.AtlasRegion getImage(TextureAtlas atlas, String name) {
		return atlas.findRegion(name);
	}

	/**
	 * Only queues the atlas; loading is advanced by the assetManager.update() calls in render.
	 */
	public void loadAssets() {
		if (!game.assetManager.isLoaded("assets/texture/packLevels"))
			game.assetManager.load("assets/texture/packLevels", TextureAtlas.class);

	}

	/**
	 * Converts pixels on an 800x480 layout into viewport units: a 240-pixel-tall region is half of
	 * ViewportHeight.
	 */
	public float getHeight(TextureAtlas.AtlasRegion texture) {
		return texture.getRegionHeight() * Game.ViewportHeight / 480.0f;

	}

	public float getWidth(TextureAtlas.AtlasRegion texture) {
		return texture.getRegionWidth() * Game.ViewportWidth / 800.0f;

	}

	/**
	 * Scales around the image's centre, so scale 0.6 shrinks it toward its middle rather than its
	 * corner.
	 */
	private void drawImage(TextureAtlas.AtlasRegion tex, float x, float y, float scale) {
		game.batcher.draw(tex, x, y, getWidth(tex) / 2, getHeight(tex) / 2, getWidth(tex), getHeight(tex), scale, scale,
				0);
	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		// unproject turns screen pixels into the camera's world units in the shared touchPoint.
		// Returning false leaves the event unconsumed.
		if (GAME_FINAL.Game_State == GAME_FINAL.LEVEL_SCREEN) {
			game.camera.unproject(game.touchPoint.set(x, y, 0));
			checkBounds();
		}
		return false;
	}

	/**
	 * The clip window starts at (12, 1.5) and is 87% of the tilt image's width. The batch is
	 * flushed before the pop so the bikes already queued are clipped; the batch stays begun for
	 * the caller.
	 */
	private void scissoring(SpriteBatch batch) {
		batch.setProjectionMatrix(orthoCam.combined);
		Rectangle scissors = new Rectangle();
		Rectangle clipBounds = new Rectangle(12, 1.5f, getWidth(tilt) * 0.87f, getHeight(tilt));
		ScissorStack.calculateScissors(orthoCam, batch.getTransformMatrix(), clipBounds, scissors);
		ScissorStack.pushScissors(scissors);
		drawBike();
		batch.flush();
		ScissorStack.popScissors();
	}

	private void drawBike() {
		// Each frame covers 3*delta of the remaining distance; at 60 fps that is 5%, so the row
		// slows as it nears toPos.
		posX.lerp(toPos, Gdx.graphics.getDeltaTime() * 3);
		for (int i = 0; i < bikes.length; i++) {
			if (i == GAME_FINAL.BIKE) {
				bikeScale[i] = 1;
			} else {
				bikeScale[i] = 0.6f;
			}
			// Bike i sits one width further right and one unit higher than bike i-1. After k right
			// taps toPos is (-k*w, -k), with w the width of bikes[0], so with equal widths bike k
			// settles at (16, 5).
			drawImage(bikes[i], (16 + i * getWidth(bikes[i])) + posX.x, (i + 5) + posX.y, bikeScale[i]);
		}
	}

	/**
	 * Every test runs independently, so one tap can hit several rectangles. leftRect and rightRect
	 * serve both the track and bike panels and are told apart by the panel flags.
	 */
	private void checkBounds() {
		if (isWeather) {
			if (rect(rainyRect)) {
				GameSettings.setWorldNo(2);
			}
			if (rect(snowRect)) {
				GameSettings.setWorldNo(1);
			}
			if (rect(sunnyRect)) {
				GameSettings.setWorldNo(3);
			}

		}
		if (isTrack) {
			if (rect(leftRect)) {
				// Left stops at level 1, while right wraps from 15 back to 1.
				if (GAME_FINAL.LevelNo > 1) {
					GAME_FINAL.LevelNo--;
				}
			}
			if (rect(rightRect)) {
				GAME_FINAL.LevelNo++;
				if (GAME_FINAL.LevelNo > 15) {
					GAME_FINAL.LevelNo = 1;
				}
			}

		}
		if (isBike) {

			if (rect(leftRect)) {
				// Left works only while toPos.x < 0, so not on the first bike. Right works only
				// while toPos.y > -9, so at most 9 steps: BIKE stays 0 to 9, matching the 10
				// bikes.
				if (toPos.x < 0) {
					GAME_FINAL.BIKE--;
					toPos.x += getWidth(bikes[0]);
					toPos.y += 1;
				}
			}
			if (rect(rightRect)) {
				if (toPos.y > -9) {
					GAME_FINAL.BIKE++;
					toPos.x -= getWidth(bikes[0]);
					toPos.y -= 1;
				}
			}
		}
		// Panel headers change GameSettings' level number, which setWorld applies on the next
		// update. The weather header shows a toast instead.
		if (rect(bikeRect)) {
			GameSettings.setLevelNo(2);
		}
		if (rect(weatherRect)) {
			game.mainActivity.ShowToast("  Coming Soon   ",1000);
		}
		if (rect(trackRect)) {
			GameSettings.setLevelNo(1);
		}
		if (rect(backRect)) {
			game.setScreen(new MainScreen(game));
		}
		if (rect(playRect)) {
			game.setScreen(new GamePlay(game));
		}
	}

	private boolean rect(Rectangle rectangle) {
		return rectangle.contains(game.touchPoint.x, game.touchPoint.y);
	}
}
