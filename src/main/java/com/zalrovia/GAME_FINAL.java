/*
 * Shared global constants and mutable static state that is read and written across the game:
 * screen codes, level and world numbers, camera offset, audio flags and bike type ids.
 */
package com.zalrovia;

public class GAME_FINAL {

	/**
	 * Screen codes are compared with Game_State; SoundAssets, for one, checks it against
	 * PLAY_SCREEN.
	 */
	public static final int MAIN_SCREEN = 100;
	public static final int PLAY_SCREEN = 101;
	public static final int WORLD_SCREEN = 102;
	public static final int LEVEL_SCREEN = 103;
	public static final int SETTING_SCREEN = 104;
	public static final int HELP_SCREEN = 105;
	public static final int Game_Over = 1010;
	
	public static int LevelNo = 1;
	public static int WorldNo = 1;
	public static int Game_State = MAIN_SCREEN;
	public static int Game_Prev_State = MAIN_SCREEN;
	/**
	 * Bottom-left corner of the world camera, written by Game in create and, for x, on every
	 * frame.
	 */
	public static float POS_X = 0;
	public static float POS_Y = 0;
	public static boolean isLose = false;
	/**
	 * Holds one of the bike ids below; Bike compares it with GHOST_BIKE to size its wheels.
	 */
	public static int BIKE = 0;
	public static boolean isPause = false;
	/**
	 * Both audio flags are overwritten from saved settings on every Game.render frame.
	 */
	public static boolean isSound = false;
	public static boolean isMusic= false;
	
	public static int Level = 0;
	public static int UNLOCKED_CHAR = 0;
	public static int speed = 50;
	public static int Complete= 0;
	public static boolean isRunning = true;
	public static final int STUNT_BIKE = 0;
	public static final int GIRLY_BIKE = 1;
	public static final int FAST_BIKE = 2;
	public static final int GHOST_BIKE = 3;
	public static final int ZOMBIE_BIKE = 4;
	public static final int TOTAL_BIKE = 5;
	public static final int TOTAL_WORLD = 4;
	
	public static final int timesPlay = 5;

	public static int[] stars;
	
	
	public static int noOfPlay;
	
}
