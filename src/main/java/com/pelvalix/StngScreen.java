/*
 * Runs the settings screen, where the player turns sound and music on or off and goes back to the
 * main menu. The constructor queues the main texture atlas, moves the camera, registers this
 * screen as the input processor and sets Game_State to SETTING_SCREEN. Each render frame advances
 * the asset manager; once the atlas is ready, it looks up its regions once and then redraws the
 * toggles, storing each one's bounds. touchUp unprojects the touch into world coordinates, and
 * checkBounds compares it with those stored bounds to change GameSettings or switch to MainScreen.
 */
package com.pelvalix;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;
import com.base.Game;
import com.base.Screen;
import com.zalrovia.GAME_FINAL;
import com.zalrovia.GameSettings;
import com.zalrovia.SoundAssets;

public class StngScreen extends Screen implements InputProcessor {


    TextureAtlas.AtlasRegion bg;
    TextureAtlas.AtlasRegion on,on1;

    TextureAtlas.AtlasRegion off,off1;
    TextureAtlas.AtlasRegion  back;


    Rectangle offM,onM,onS,backRect,offS;

    boolean isInit;
    public StngScreen(Game game) {
        super(game);
        loadAssets();
        // Centres the camera at world (16,10); render derives POS_Y from this position.
        game.camera.position.set(16,10,0);
        game.camera.update();
        Gdx.input.setInputProcessor(this);

        // rects are re-used, so initialize them at the beginning.
        offM = new Rectangle();
        onM = new Rectangle();
        onS = new Rectangle();
        backRect = new Rectangle();
        offS = new Rectangle();
        GAME_FINAL.Game_State = GAME_FINAL.SETTING_SCREEN;

    }

    @Override
    public void update(float deltaTime) {

    }

    /**
     * Draws the region and then stores its unscaled bounds, so the hit area matches the image only
     * when scale is 1, as in every call here.
     */
    private void setRect(TextureAtlas.AtlasRegion tex, float x, float y, float scale, Rectangle rect) {
        drawImage(tex,x,y,scale);

        rect.set(x, y, getWidth(tex), getHeight(tex));
    }
    @Override
    public void render(float deltaTime) {
        game.camera.update();
        Gdx.gl20.glClear(GL20.GL_COLOR_BUFFER_BIT);
        game.batcher.setProjectionMatrix(game.camera.combined);
        // update() is called twice per frame, and each call can move the loading further. While
        // the atlas is not ready, the first branch only opens and closes the batch.
        if (!game.assetManager.update()) {
            game.batcher.begin();
            game.batcher.end();
        }
        if (game.assetManager.update()) {
            // Region lookup happens once; after it, isInit stays true for the life of this screen.
            if (!isInit) {
                initGameAssets();
            }
            game.batcher.begin();
            // POS_Y is set to the bottom edge of the camera view, and the background is drawn from
            // that point.
            GAME_FINAL.POS_Y = game.camera.position.y - game.camera.viewportHeight / 2;
            drawImage(bg,GAME_FINAL.POS_X,GAME_FINAL.POS_Y,1);

            // Which of each on/off pair uses the second image set (on1, off) depends on the
            // current status, so the images show the active choice. Sound and music use separate
            // rectangles at their own positions.
            if (GameSettings.getSoundStatus()) {
                setRect(off, 15, 11, 1 , offS);
                setRect(on1, 12, 10, 1, onS);
            } else {
                setRect(off1, 15, 11, 1 , offS);
                setRect(on, 12, 10, 1, onS);
            }
            if (GameSettings.getMusicStatus()) {
                setRect(off, 16, 7, 1 , offM);
                setRect(on1, 13, 6, 1, onM);
            } else {
                setRect(off1, 16, 7, 1 , offM);
                setRect(on, 13, 6, 1, onM);
            }
            setRect(back, 1, 1, 1, backRect);

            game.batcher.end();
        }
    }

    @Override
    public void dispose() {

    }

    public void initGameAssets() {
        // Blocks on nothing: the asset manager must already report the atlas as loaded, which the
        // update check in render ensures before this runs.
        TextureAtlas gameplay = game.assetManager.get("assets/texture/packMain", TextureAtlas.class);
        bg = gameplay.findRegion("setting2");
        on = gameplay.findRegion("on1");
        on1 = gameplay.findRegion("on2");
        off = gameplay.findRegion("off1");
        back = gameplay.findRegion("back");
        off1 = gameplay.findRegion("off2");
        isInit = true;

    }
    private TextureAtlas.AtlasRegion getImage(TextureAtlas atlas, String name) {
        return atlas.findRegion(name);
    }
    public void loadAssets() {
        if (!game.assetManager.isLoaded("assets/texture/packMain"))
            game.assetManager.load("assets/texture/packMain", TextureAtlas.class);
    }
    public float getHeight(TextureAtlas.AtlasRegion texture) {
        return texture.getRegionHeight()*Game.ViewportHeight/480.0f;
    }

    public float getWidth(TextureAtlas.AtlasRegion texture) {
        return texture.getRegionWidth()*Game.ViewportWidth/800.0f;
    }
    private void drawImage(TextureAtlas.AtlasRegion tex, float x, float y, float scale){
        // The rotation origin is set to the region's centre, so any scale other than 1 grows or
        // shrinks the image around its middle.
        game.batcher.draw(tex, x, y, getWidth(tex)/2, getHeight(tex)/2 , getWidth(tex), getHeight(tex), scale, scale, 0f);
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
     * Reads the pointer position from Gdx.input rather than from screenX/screenY. It then converts
     * it into the camera's world units, the same space the toggle rectangles are stored in. The
     * method returns false in every case.
     */
    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        if(GAME_FINAL.Game_State==GAME_FINAL.SETTING_SCREEN) {
            game.camera.update();
            game.camera.unproject(game.touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
            checkBounds();
        }
        return false;
    }
    /**
     * Each rectangle is tested separately, so a point inside two overlapping rectangles triggers
     * both actions. The back button replaces this screen with a new MainScreen after the click
     * sound.
     */
    private void checkBounds() {

        if (rect(offM)) {
            GameSettings.setMusic(false);
        }
        if (rect(offS)) {
            GameSettings.setSound(false);

        }
        if (rect(onM)) {
            GameSettings.setMusic(true);
        }
        if (rect(onS)) {
            GameSettings.setSound(true);
        }
        if (rect(backRect)) {
            SoundAssets.playClick();
            game.setScreen(new MainScreen(game));
        }
    }
    private boolean rect(Rectangle rectangle) {
        return rectangle.contains(game.touchPoint.x, game.touchPoint.y);
    }
}
