/*
 * Bare Screen template that sets up the shared camera, queues the texture atlas, and once loading
 * finishes fetches it and runs an empty draw pass each frame. While the asset manager is still
 * loading, render clears the screen and opens and closes the batch with nothing drawn. The sizing
 * helpers scale atlas pixel sizes from an 800×480 design to the game's viewport units. Each input
 * callback returns false, so no event is consumed.
 */
package com.pelvalix;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.math.Rectangle;
import com.base.Game;
import com.base.Screen;

public class Demo extends Screen implements InputProcessor{
	
	boolean isInit;
	public Demo(Game game) {
		super(game);
	
		loadAssets();	
		game.camera.position.set(16, 10, 0);
		game.camera.update();
		
		// Replaces whichever input processor the previous screen registered.
		Gdx.input.setInputProcessor(this);
	}

	
	
	@Override
	public void update(float deltaTime) {
		
	}

	/**
	 * Draws the region and stores its bounds at unscaled width and height, so the hit area ignores
	 * the scale argument.
	 */
	private void setRect(AtlasRegion tex,float x, float y, float scale,Rectangle rect) {
		drawImage(tex, x, y, scale);
		rect.set(x, y, getWidth(tex), getHeight(tex));
		
	}

	@Override
	public void render(float deltaTime) {
		game.camera.update();
		Gdx.gl20.glClear(GL20.GL_COLOR_BUFFER_BIT);
		game.batcher.setProjectionMatrix(game.camera.combined);
		
		// update() returns true once every queued asset has finished loading; until then only an
		// empty batch pass runs.
		if(!game.assetManager.update()){
			game.batcher.begin();
			game.batcher.end();
		}
		
		if(game.assetManager.update()){
			// isInit makes the atlas lookup run only once.
			if(!isInit){
				initGameAssets();
			}
			
			game.batcher.begin();
			
			
			game.batcher.end();
				}

	}

	
	
	@Override
	public void dispose() {
		
	}

	public void initGameAssets() {
		TextureAtlas atlas=game.assetManager.get("assets/texture/pack",TextureAtlas.class);
		
		isInit=true;
		
	}

	
	private AtlasRegion getImage(TextureAtlas atlas, String regionName) {
		return atlas.findRegion(regionName);
		
	}

	public void loadAssets(){
		
		// Skips queueing the atlas again when another screen has already loaded it.
		if(!game.assetManager.isLoaded("assets/texture/pack")){
			game.assetManager.load("assets/texture/pack",TextureAtlas.class);
		}
		
	}
	
	
	public float getHeight(AtlasRegion texture) {
		// Example: if Game.ViewportHeight were 20, a 240-pixel-high region would give 240*20/480 =
		// 10 world units.
		return texture.getRegionHeight()*Game.ViewportHeight/480f;
	}
	
	
	public float getWidth(AtlasRegion texture) {
		return texture.getRegionWidth()*Game.ViewportWidth/800f;
	}
	
	
	private void drawImage(AtlasRegion tex, float x, float y,float scale) {
		// The origin is at half the size, so scaling happens around the centre; rotation is 0.
		game.batcher.draw(tex, x, y, getWidth(tex)/2,getHeight(tex)/2, getWidth(tex), getHeight(tex), scale, scale, 0);
		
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
	public boolean touchDown(int x, int y, int pointer, int button) {
		return false;
	}
	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		return false;
	}
	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		return false;
	}

}
