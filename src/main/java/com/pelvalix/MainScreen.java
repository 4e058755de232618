/*
 * Main menu: once its atlas has loaded, it draws a background, a rotating wheel and four buttons,
 * recording each button's rectangle as it draws it. A touch release is converted to world units
 * and matched against those rectangles. A match opens the level screen or settings screen, or
 * calls the rate or share action, each with a click sound.
 */
package com.pelvalix;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;
import com.base.Game;
import com.base.Screen;
import com.zalrovia.GAME_FINAL;
import com.zalrovia.SoundAssets;

public class MainScreen extends Screen implements InputProcessor {

	TextureAtlas.AtlasRegion bg;
	TextureAtlas.AtlasRegion play, stng, rate, share, wheel;
	Animation charAnim;
	boolean isInit = false;
	float[] bgPos;
	Rectangle setRect, rateRect, shareRect, playRect;
	float radius, angle;
	float scale1, scale2, scale3, scale4;

	public MainScreen(Game game) {
		super(game);
		// Queues the atlas; render resolves its regions once loading has finished.
		loadAssets();
		setRect = new Rectangle();
		rateRect = new Rectangle();
		shareRect = new Rectangle();
		playRect = new Rectangle();
		game.camera.position.set(Game.ViewportWidth / 2, Game.ViewportHeight / 2, 0);
		game.camera.update();
		// touchUp acts only while this screen's state is current.
		Gdx.input.setInputProcessor(this);
		// touchUp only acts while the state is still MAIN_SCREEN.
		GAME_FINAL.Game_State = GAME_FINAL.MAIN_SCREEN;
	}

	public void initGameAssets() {
		TextureAtlas gameplay = game.assetManager.get("assets/texture/packMain", TextureAtlas.class);
		bg = gameplay.findRegion("bg");
		play = gameplay.findRegion("play");
		stng = gameplay.findRegion("setting");
		rate = gameplay.findRegion("rate");
		share = gameplay.findRegion("share");
		wheel = gameplay.findRegion("tyre");
		isInit = true;
	}

	private TextureAtlas.AtlasRegion getImage(TextureAtlas atlas, String name) {
		return atlas.findRegion(name);
	}

	public void loadAssets() {
		if (!game.assetManager.isLoaded("assets/texture/packMain"))
			game.assetManager.load("assets/texture/packMain", TextureAtlas.class);

	}

	/**
	 * Converts pixels on an 800x480 layout to viewport units.
	 */
	public float getHeight(TextureAtlas.AtlasRegion texture) {
		return texture.getRegionHeight() * Game.ViewportHeight / 480.0f;

	}

	public float getWidth(TextureAtlas.AtlasRegion texture) {
		return texture.getRegionWidth() * Game.ViewportWidth / 800.0f;

	}

	/**
	 * Draws with the origin at the image's centre.
	 */
	private void drawImage(TextureAtlas.AtlasRegion tex, float x, float y, float scale) {
		game.batcher.draw(tex, x, y, getWidth(tex) / 2, getHeight(tex) / 2, getWidth(tex), getHeight(tex), scale, scale,
				0);
	}

	@Override
	public void update(float deltaTime) {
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

	/**
	 * The else-if chain means one tap triggers at most one button, with play checked first.
	 */
	private void checkBounds() {
		if (checkTouch(playRect)) {
			SoundAssets.playClick();
			game.setScreen(new Level_Screen(game));
		} else if (checkTouch(setRect)) {
			SoundAssets.playClick();
			game.setScreen(new StngScreen(game));
		} else if (checkTouch(rateRect)) {
			game.mainActivity.rate();
			SoundAssets.playClick();
		} else if (checkTouch(shareRect)) {
			game.mainActivity.shareApps();
			SoundAssets.playClick();
		}
	}

	private boolean checkTouch(Rectangle rect) {
		return rect.contains(game.touchPoint.x, game.touchPoint.y);

	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {

		if (GAME_FINAL.Game_State == GAME_FINAL.MAIN_SCREEN) {
			game.camera.update();
			// The position comes from Gdx.input's current pointer rather than from the event's
			// arguments.
			game.camera.unproject(game.touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			checkBounds();
		}
		return false;
	}

	@Override
	public void render(float deltaTime) {
		game.camera.update();
		Gdx.gl20.glClear(GL20.GL_COLOR_BUFFER_BIT);
		game.batcher.setProjectionMatrix(game.camera.combined);
		// While the atlas loads, only the clear is shown.
		if (!game.assetManager.update()) {
			game.batcher.begin();
			game.batcher.end();
		}
		if (game.assetManager.update()) {

			if (!isInit)
				initGameAssets();
			game.batcher.begin();
			// Bottom edge of the camera's view, published through GAME_FINAL; with the camera
			// centred at half height it is 0.
			GAME_FINAL.POS_Y = game.camera.position.y - game.camera.viewportHeight / 2;
			drawImage(bg, GAME_FINAL.POS_X, GAME_FINAL.POS_Y, 1);

			// Width is used for both sides and for the origin, so the wheel is square and turns
			// about its centre.
			game.batcher.draw(wheel, 7.6f, 6.1f, getWidth(wheel) / 2, getWidth(wheel) / 2, getWidth(wheel),
					getWidth(wheel), 1, 1, angle);
			// A fixed 10 degrees per frame, so the spin speed follows the frame rate: 600 degrees
			// a second at 60 fps.
			angle -= 10;
			setRect(play, 15.5f, 5, 1, playRect);
			setRect(stng, 27f, 9f, 1, setRect);
			setRect(rate, 27f, 5f, 1, rateRect);
			setRect(share, 27f, 1f, 1, shareRect);

			game.batcher.end();

		}
	}

	/**
	 * Draws the button and stores its unscaled bounds for checkBounds.
	 */
	private void setRect(TextureAtlas.AtlasRegion tex, float x, float y, float scale, Rectangle rect) {
		drawImage(tex, x, y, scale);
		rect.set(x, y, getWidth(tex), getHeight(tex));
	}

	@Override
	public void dispose() {
	}

}
