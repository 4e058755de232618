/*
 * Loads the game's sound effects and music tracks into static fields and plays them through static
 * methods gated by the GAME_FINAL audio flags. The constructor must run before any static method,
 * since the fields stay null until then. Game.render calls playSound on every frame, and it picks
 * the track to play from the screen, running and pause state.
 */
package com.zalrovia;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.pelvalix.GamePlay;

public class SoundAssets {
	
	public static Sound explosion,click,complete;
	public static Music gameMusic1,gameMusic2,gameMusic3,bikeTouch;
	
	public SoundAssets() 
	{
		click = Gdx.audio.newSound(Gdx.files.internal("sounds/button.wav"));
		explosion = Gdx.audio.newSound(Gdx.files.internal("sounds/explosion.wav"));
		complete = Gdx.audio.newSound(Gdx.files.internal("sounds/Win.wav"));
		bikeTouch = Gdx.audio.newMusic(Gdx.files.internal("sounds/bikeRun.wav"));
		gameMusic1 = Gdx.audio.newMusic(Gdx.files.internal("sounds/bg3.mp3"));
		 gameMusic2 = Gdx.audio.newMusic(Gdx.files.internal("sounds/bike.wav"));
		 gameMusic3 = Gdx.audio.newMusic(Gdx.files.internal("sounds/lost.mp3"));
			
	}
	
	public static void playClick()
	{
		if(GAME_FINAL.isSound)
			click.play();	
	}
	public static void playExplo()
	{
		if(GAME_FINAL.isSound)
			explosion.play();	
	}
	/**
	 * Starts the looping engine track only if it is not already playing, so calling this every
	 * frame does not restart it. It stays silent once GamePlay.isComplete is set.
	 */
	public static void playTouch()
	{
		if(GAME_FINAL.isMusic && !GamePlay.isComplete)
		{
			if(!bikeTouch.isPlaying())
				bikeTouch.play();
			bikeTouch.setLooping(true);
		}
	}
	public static void stopTouch()
	{
		if(bikeTouch.isPlaying())
			bikeTouch.stop();
				
	}
	public static void playComplete()
	{
		if(GAME_FINAL.isSound)
			complete.play();	
	}
	public static void dispose() 
	{
		gameMusic1.dispose();
		gameMusic2.dispose();
		explosion.dispose();
		complete.dispose();
		click.dispose();
		gameMusic3.dispose();
		bikeTouch.dispose();
	}
	
	/**
	 * On the play screen, being neither running nor paused plays gameMusic2 and stops the rest,
	 * running and unpaused stops tracks 1 and 2, and paused plays gameMusic1 and stops the others;
	 * gameMusic3 is always stopped. On other screens gameMusic1 plays, and tracks 2 and 3 and the
	 * engine track stop only if track 2 was playing.
	 */
	public static void playSound()
	{
		if(GAME_FINAL.isMusic)
		{
			if(GAME_FINAL.Game_State == GAME_FINAL.PLAY_SCREEN)
			{
					if(!GAME_FINAL.isRunning && !GAME_FINAL.isPause)
					{
						if(!gameMusic2.isPlaying())
						{
							gameMusic2.play();
							gameMusic2.setLooping(true);
						}
						if(bikeTouch.isPlaying())
							bikeTouch.stop();
						if(gameMusic1.isPlaying())
							gameMusic1.stop();
					}
					else if(!GAME_FINAL.isPause){
						if(gameMusic1.isPlaying())
							gameMusic1.stop();
						if(gameMusic2.isPlaying())
							gameMusic2.stop();
					}
					
				if(GAME_FINAL.isPause)
				{
					if(!gameMusic1.isPlaying())
						gameMusic1.play();
					if(gameMusic2.isPlaying())
						gameMusic2.stop();
					if(gameMusic3.isPlaying())
						gameMusic3.stop();
					if(bikeTouch.isPlaying())
						bikeTouch.stop();
				}
				if(gameMusic3.isPlaying())
					gameMusic3.stop();
			 
			}	
			else{
				if(!gameMusic1.isPlaying())
					gameMusic1.play();
				
				if(gameMusic2.isPlaying())
				{
					gameMusic2.stop();
					gameMusic3.stop();
					bikeTouch.stop();
				}
			}
			
		}
		
		// Runs whatever the music flag is, so turning music off stops all four tracks on the next
		// frame.
		if(gameMusic1.isPlaying() || gameMusic2.isPlaying() || gameMusic3.isPlaying() || bikeTouch.isPlaying())
		{
			if(!GAME_FINAL.isMusic)
			{
				gameMusic1.stop();
				gameMusic2.stop();
				gameMusic3.stop();
				bikeTouch.stop();	
			}
		}
		
	}

	
	
	
	

}
