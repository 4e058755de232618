/*
 * Base application loop: create builds the cameras, sprite batch, tween manager, particle, asset
 * manager and font, and asks the subclass for its first screen. Each render frame advances tweens,
 * tracks the camera's left edge in GAME_FINAL.POS_X and refreshes the sound and music flags from
 * saved settings. It then lets SoundAssets pick the music, and renders and updates the current
 * screen. create must run before setScreen, render or dispose, since they all use the screen and
 * the objects it builds.
 */
package com.base;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector3;
import com.zalrovia.GAME_FINAL;
import com.zalrovia.GameSettings;
import com.zalrovia.SoundAssets;
import com.drabenor.booster.stunning.bike.MainActivity;

public abstract class Game implements ApplicationListener{
	
	protected Screen screen;
	public OrthographicCamera camera;
	public  OrthographicCamera fontCam;
	public  SpriteBatch batcher;
	public Vector3 touchPoint;
	public MainActivity mainActivity;
	public Particle particle;
	public static final int ViewportWidth=32;
	public static final int ViewportHeight=20;
	public TweenManager manager;
	public AssetManager assetManager;
	public BitmapFont font;
	
	public Game(MainActivity main) {
		this.mainActivity = main;
	}
	
								/**
								 * Disposes the current screen before swapping in the new one, so a
								 * screen must already be set, and the old one must not be used
								 * afterwards.
								 */
								public void setScreen(Screen screen){
									
											this.screen.dispose();
											this.screen = screen;
											
									}
	
								public Screen getScreen(){
									
											return screen;
											
									}
	   	
										
										
										@Override
										public void create() {
											
											// Registers the Particle accessor first, so tweens on
											// Particle can be built from here on.
											Tween.registerAccessor(Particle.class, new TweenParticle());
											assetManager = new AssetManager();
											particle = new Particle();
											manager = new TweenManager();
											// Pixel-sized camera for text: 800x480 centred at
											// (400, 240), so it spans 0..800 by 0..480.
											fontCam = new OrthographicCamera(800,480);
											fontCam.position.set(400,240,0);
											fontCam.update();
											// World camera of 32x20 units centred at (16, 10). Its
											// bottom-left corner, stored in POS_X and POS_Y, is
											// (16 - 16, 10 - 10) = (0, 0).
											camera = new OrthographicCamera(ViewportWidth,ViewportHeight);
											camera.position.set(ViewportWidth/2,ViewportHeight/2,0);
											GAME_FINAL.POS_X = camera.position.x - camera.viewportWidth / 2;
											GAME_FINAL.POS_Y = camera.position.y - camera.viewportHeight / 2;
											batcher = new SpriteBatch();
											touchPoint = new Vector3();
											
											screen = getStartScreen();	
											TextureRegion t = new TextureRegion(new Texture(Gdx.files.internal("assets/font/font.png")));
											t.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
											font = new BitmapFont(Gdx.files.internal("assets/font/font.fnt"), t, false);
								
										}
									
										public abstract Screen getStartScreen();
										
										@Override
										public void resume() {
																				
										}
										
										float deltaTime;
										
										@Override
										public void render() {
											
											deltaTime = Gdx.graphics.getDeltaTime();			
											
											manager.update(Gdx.graphics.getDeltaTime());
											// Only the x offset is refreshed each frame, so POS_X
											// follows horizontal camera scrolling while POS_Y
											// keeps its create-time value.
											GAME_FINAL.POS_X = camera.position.x - camera.viewportWidth / 2;
											Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
											Gdx.gl.glClearColor(0.8f, 0.8f, 0.8f, 1);
											
											// Copied from prefs each frame, so a settings change
											// is seen by playSound on the very next frame.
											GAME_FINAL.isSound = GameSettings.getSoundStatus();
											GAME_FINAL.isMusic = GameSettings.getMusicStatus();
											
											SoundAssets.playSound();
											
									   	// The screen draws with this frame's delta before it
									   	// updates its state.
									   	screen.render(deltaTime);
											screen.update(deltaTime);
										}
									
										
										@Override
										public void resize(int width, int height) {
																			}
									
										@Override
										public void pause() {
										
										}
									
										
										@Override
										public void dispose() {
														
											screen.dispose();
											batcher.dispose();
											font.dispose();
											font.getRegion().getTexture().dispose();
											assetManager.dispose();
									
										}
									
										
									}
