/*
 * End-of-race screen that draws a background, a panel and three buttons from the shared atlas and
 * switches screens when one is tapped. Its constructor queues the atlas, marks the game state,
 * creates empty hit rectangles, stops the touch sound and asks the activity to show an
 * interstitial. render waits for the asset manager, looks up the regions once, then each frame
 * redraws every element, and setRect refreshes the button rectangles as it draws. touchUp converts
 * the touch to world coordinates and checkBounds picks the next screen from whichever rectangle
 * contains it.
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
import com.zalrovia.GAME_FINAL;
import com.zalrovia.SoundAssets;

/**
 * End-of-race screen with track, retry and menu buttons; touches are handled only while Game_State
 * is Game_Over.
 */
public class GameOver  extends Screen implements InputProcessor{
	/**
	 * Atlas regions, all null until initGameAssets runs after loading completes.
	 */
	TextureAtlas.AtlasRegion gameOverBg, base, best, your, track, retry, menu, rateUsBtn;
	/**
	 * Zero-size until the first full frame draws the buttons, so touches before then match none of
	 * them.
	 */
	Rectangle trackRect, retryRect,  menuRect;
	boolean isInit;
	public GameOver(Game game) {
		super(game);
	
		loadAssets();	
		game.camera.position.set(16, 10, 0);
		game.camera.update();
		
		Gdx.input.setInputProcessor(this);
		// touchUp accepts touches only while this state holds.
		GAME_FINAL.Game_State = GAME_FINAL.Game_Over;
		
		retryRect=new Rectangle();
		menuRect=new Rectangle();
		trackRect=new Rectangle();
		SoundAssets.stopTouch();
		// If no interstitial has loaded yet, this shows nothing.
		game.mainActivity.showAdvertisement();
	   
		}

	
	
	@Override
	public void update(float deltaTime) {
		
	}

	private void setRect(AtlasRegion tex,float x, float y, float scale,Rectangle rect) {
		drawImage(tex, x, y, scale);
		rect.set(x, y, getWidth(tex), getHeight(tex));
		
	}

	@Override
	public void render(float deltaTime) {
		game.camera.update();
		Gdx.gl20.glClear(GL20.GL_COLOR_BUFFER_BIT);
		game.batcher.setProjectionMatrix(game.camera.combined);
		
		if(!game.assetManager.update()){
			game.batcher.begin();
			game.batcher.end();
		}
		
		if(game.assetManager.update()){
			if(!isInit){
				initGameAssets();
			}
	
			game.batcher.begin();
			
			// Drawn at the camera's bottom-left corner so it starts at the edge of the view.
			drawImage(gameOverBg, game.camera.position.x-game.camera.viewportWidth/2, game.camera.position.y-game.camera.viewportHeight/2, 1);
			drawImage(base, (game.camera.viewportWidth/2-getWidth(base)/2)+3, (game.camera.viewportHeight/2-getHeight(base)/2)-1, 1);
			// Track sits at x = 9 and is centred vertically; retry and menu have their top edge at
			// the viewport's vertical centre (for example, a viewport height of 20 and a button
			// height of 4 give y = 6, spanning 6 to 10).
			setRect(track, 9, game.camera.viewportHeight/2-getHeight(track)/2,1, trackRect);
		    setRect(retry, 25, game.camera.viewportHeight/2-getHeight(retry),1, retryRect);
			setRect(menu, 19, game.camera.viewportHeight/2-getHeight(menu),1, menuRect);
			game.batcher.end();
			
			
				}

	}

	
	
	@Override
	public void dispose() {
		
	}

	public void initGameAssets() {
		TextureAtlas gameplay=game.assetManager.get("assets/texture/pack",TextureAtlas.class);
		menu=getImage(gameplay, "menu");
		retry=getImage(gameplay, "retry");
		gameOverBg=getImage(gameplay, "gameover");
		rateUsBtn= getImage(gameplay, "rateUs");
		base=getImage(gameplay, "page");
		track=getImage(gameplay, "track");
		best=getImage(gameplay, "bestTime");
		your=getImage(gameplay, "urTime");
		isInit=true;
		
	}

	
	private AtlasRegion getImage(TextureAtlas atlas, String regionName) {
		return atlas.findRegion(regionName);
		
	}

	public void loadAssets(){
		
		if(!game.assetManager.isLoaded("assets/texture/pack")){
			game.assetManager.load("assets/texture/pack",TextureAtlas.class);
		}
		
	}
	
	
	/**
	 * Same 800×480-to-viewport scaling as the other screens, so positions and hit rectangles share
	 * units.
	 */
	public float getHeight(AtlasRegion texture) {
		return texture.getRegionHeight()*Game.ViewportHeight/480f;
	}
	
	
	public float getWidth(AtlasRegion texture) {
		return texture.getRegionWidth()*Game.ViewportWidth/800f;
	}
	
	
	private void drawImage(AtlasRegion tex, float x, float y,float scale) {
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
		if(GAME_FINAL.Game_State == GAME_FINAL.Game_Over){
			// unproject turns screen pixels, with y pointing down, into camera world coordinates,
			// written into the shared game.touchPoint.
			game.camera.unproject(game.touchPoint.set(x, y, 0));
			checkBounds();
	         }
		return false;
	}
	private void checkBounds() {
		
		// These are separate ifs, not else-if; if rectangles overlapped, several setScreen calls
		// would run and the last one would win.
		if(rect(trackRect)) {
			// The track button asks for an interstitial again before opening the level screen.
			game.mainActivity.showAdvertisement();
			game.setScreen(new  Level_Screen(game));
			}
			if(rect(retryRect)) {
				game.setScreen(new  GamePlay(game));
			}
			if(rect(menuRect)) {
			game.setScreen(new MainScreen(game));
			
		}
	
	}

	/**
	 * Compares the world-space touch point from touchUp with rectangles stored in the same units.
	 */
	private boolean rect(Rectangle rectangle) {
		return rectangle.contains(game.touchPoint.x, game.touchPoint.y);
	}
}
