/*
 * Draws the level-complete and pause overlays from atlas regions held by a GamePlay instance,
 * converting region pixel sizes to world units against an 800x480 reference. While drawing, it
 * records the bounds of the replay, menu, next and resume buttons in reusable Rectangle fields.
 * checkTime turns a finishing time into a 0–3 star count, saves it through GameSettings and stores
 * it in collectedStar. drawCompleteScreen then reads collectedStar to pick filled or blank stars,
 * so checkTime should run before the complete screen is drawn.
 */
package com.pelvalix;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.base.Game;
import com.zalrovia.GAME_FINAL;
import com.zalrovia.GameSettings;

public class Render {

    String str1;

    float scale,time1;
    int collectedStar =0,len;
    ShapeRenderer sr = new ShapeRenderer();
    Game game;
    OrthographicCamera camera;
    Vector2 playPos,stngPos;
    int pos1;
    Vector3 touchPoint;
    GamePlay assets;
    TextureRegion star1,star2,star3;
    Rectangle levelRect,replayRect,nextRect,resumeRect,rect;
    boolean isTween;

    public Render(SpriteBatch batcher, OrthographicCamera camera, GamePlay assets, Game game) {
        this.game = game;
        this.camera = camera;
        touchPoint = new Vector3();
        this.assets  = assets;
        levelRect = new Rectangle();
        replayRect = new Rectangle();
        nextRect = new Rectangle();
        resumeRect = new Rectangle();

        rect = new Rectangle();

    }

    public void render()//render the game
    {
            drawCompleteScreen();


    }
    /**
     * The state argument is not read; drawing happens only once the GamePlay assets report isInit,
     * so nothing is drawn while they are still loading.
     */
    public void drawBikeDialog(int state) {

        if(assets.isInit) {
            render();
        }
    }
    /**
     * Scales the region's pixel height by Game.ViewportHeight/480; for example, a 96 px region
     * with a viewport height of 20 gives 4 world units.
     */
    public float getHeight(TextureAtlas.AtlasRegion texture) {
        return texture.getRegionHeight()*Game.ViewportHeight/480.0f;
    }
    public float getWidth(TextureAtlas.AtlasRegion texture) {
        return texture.getRegionWidth()*Game.ViewportWidth/800.0f;
    }

    /**
     * The background is centred on the camera view: its x is Pos_X plus half the viewport width
     * minus half the image width. The button rectangles are refreshed on every frame, so their
     * bounds always match where they were last drawn.
     */
    private void drawCompleteScreen() {


        drawImage(assets.completeBg,(assets.Pos_X+assets.camera.viewportWidth/2)-getWidth(assets.completeBg)/2,(GAME_FINAL.POS_Y+assets.camera.viewportHeight/2)-getHeight(assets.completeBg)/2);

        game.batcher.draw(assets.urTime,assets.Pos_X+11,GAME_FINAL.POS_Y+8,getWidth(assets.urTime),getHeight(assets.urTime));
        game.batcher.draw(assets.bestTime,assets.Pos_X+11,GAME_FINAL.POS_Y+6,getWidth(assets.bestTime),getHeight(assets.bestTime));

        setStarOfLevels();
        setRect(assets.retry,assets.Pos_X+9.5f,GAME_FINAL.POS_Y+2,replayRect);
        setRect(assets.menu,assets.Pos_X+14.5f,GAME_FINAL.POS_Y+2,levelRect);
        setRect(assets.nextBtn,assets.Pos_X+19.5f,GAME_FINAL.POS_Y+2,nextRect);

        // The two time labels are placed in the font camera's coordinates (400,212 and 400,160),
        // so the projection is switched for the text. It is then restored to game.camera, because
        // later draws use world units.
        game.batcher.setProjectionMatrix(game.fontCam.combined);

        game.font.setColor(Color.BLACK);
        game.font.getData().setScale(0.7f);

        game.font.draw(game.batcher,time1+" sec",400,212);
        // The best time shown is the stored value for the zero-based index LevelNo-1, which is the
        // same slot that checkTime reads and writes.
        game.font.draw(game.batcher,GameSettings.getLevelTime(GAME_FINAL.LevelNo-1)+" sec",400,160);
        game.batcher.setProjectionMatrix(game.camera.combined);


    }
    /**
     * Compares the time with the stored level time t. For example, with t = 20: a time of 20 gives
     * 3 stars, 21.5 gives 2, 23 gives 1 and 25 gives 0. Only the 3-star branch writes the new time
     * back as the level time.
     */
    public void checkTime(float time){
        if(time<=GameSettings.getLevelTime(GAME_FINAL.LevelNo-1)){
            collectedStar=3;
            GameSettings.setStar(GAME_FINAL.LevelNo-1,collectedStar);
            System.out.println("3");
            GameSettings.setLevelTime(GAME_FINAL.LevelNo-1,time);

        }
        else if(time<=GameSettings.getLevelTime(GAME_FINAL.LevelNo-1)+2){
            GameSettings.setStar(GAME_FINAL.LevelNo-1,2);
            collectedStar=2;
        }
        else if(time<=GameSettings.getLevelTime(GAME_FINAL.LevelNo-1)+4){
            GameSettings.setStar(GAME_FINAL.LevelNo-1,1);
            collectedStar=1;
        }
        else {
            GameSettings.setStar(GAME_FINAL.LevelNo-1,0);
            collectedStar=0;
        }
    }

    /**
     * A collectedStar value outside 0–3 matches no branch, so star1–star3 keep whatever regions
     * they held before.
     */
    private void setStarOfLevels(){
        if(collectedStar==0){
            star1 = assets.blankStar;
            star2 = assets.blankStar;
            star3 = assets.blankStar;
        }else if(collectedStar==1){
            star1 = assets.fillStar;
            star2 = assets.blankStar;
            star3 = assets.blankStar;
        }else if(collectedStar==2){
            star1 = assets.fillStar;
            star2 = assets.fillStar;
            star3 = assets.blankStar;
        }else if(collectedStar==3){
            star1 = assets.fillStar;
            star2 = assets.fillStar;
            star3 = assets.fillStar;
        }

        // The width is passed for both the width and the height, so each star is drawn as a square
        // sized from the blank star region.
        game.batcher.draw(star1, assets.Pos_X + 11, GAME_FINAL.POS_Y + 10, getWidth(assets.blankStar), getWidth(assets.blankStar));
        game.batcher.draw(star2, assets.Pos_X + 14, GAME_FINAL.POS_Y + 10, getWidth(assets.blankStar), getWidth(assets.blankStar));
        game.batcher.draw(star3, assets.Pos_X + 17, GAME_FINAL.POS_Y + 10, getWidth(assets.blankStar), getWidth(assets.blankStar));
    }

    /**
     * The background is anchored at the view's bottom-left corner. The retry, menu and resume
     * buttons are placed around the view centre using fractions of the pause text width, so the
     * menu button lands in the middle.
     */
    public void pauseScreen(){
        game.batcher.draw(assets.pauseBg,assets.Pos_X,GAME_FINAL.POS_Y,getWidth(assets.pauseBg),getHeight(assets.pauseBg));

        drawImage(assets.pauseTxt,(assets.Pos_X+assets.camera.viewportWidth/2)-getWidth(assets.pauseTxt)/2,(GAME_FINAL.POS_Y+assets.camera.viewportHeight/2)-getHeight(assets.pauseTxt)/2);
        setRect(assets.retry,(assets.Pos_X+assets.camera.viewportWidth/2)-getWidth(assets.pauseTxt)/3,(GAME_FINAL.POS_Y+assets.camera.viewportHeight/2)-getHeight(assets.retry)/2,replayRect);
        setRect(assets.menu,(assets.Pos_X+assets.camera.viewportWidth/2)-getWidth(assets.menu)/2,(GAME_FINAL.POS_Y+assets.camera.viewportHeight/2)-getHeight(assets.menu)/2,levelRect);
        setRect(assets.playAgain,(assets.Pos_X+assets.camera.viewportWidth/2)+getWidth(assets.pauseTxt)/5,(GAME_FINAL.POS_Y+assets.camera.viewportHeight/2)-getHeight(assets.menu)/2,resumeRect);



    }


    /**
     * Records the region's scaled bounds in the given rectangle and then draws it at the same
     * spot, so the hit area matches the image.
     */
    private void setRect(TextureAtlas.AtlasRegion txt, float x, float y, Rectangle rect){
        rect.set(x, y, getWidth(txt), getHeight(txt));
        drawImage(txt,x, y);
    }

    private void drawImage(TextureAtlas.AtlasRegion txt, float x, float y){
        game.batcher.draw(txt, x, y, getWidth(txt), getHeight(txt));
    }
}
