/*
 * Keeps progress and options in a libGDX Preferences store: stars and best times for each of 24
 * levels, plus sound, music, help, level, world and character values. loadPrefs must run first,
 * since prefs stays null until then and every accessor reads it. Each setter flushes, so a change
 * is written straight away.
 */
package com.zalrovia;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class GameSettings {
	
	 public static Preferences prefs;
    /**
     * Level i uses key "i" for its stars and "time" + i for its best time, for example "5" and
     * "time5". The index must be 0..23, or the array lookup throws.
     */
    public static final String[] star = new String[24];
    public static final String[] starTime = new String[24];
    /**
     * Default best time for each level, written as the stored time when a level has none yet.
     */
    public static final float[] time = {8.547f,10.050f,9.900f,8.894f,
    	9.960f,11.970f,13.890f,13.420f,16.950f,18.110f,16.920f,
    	19.930f,15.240f,16.510f,10.760f,11.710f,14.020f,14.000f,15.010f,13.450f,16.000f,21.000f,17.000f,19.100f};
    
    
	public static void loadPrefs(){
		   
	    // Only missing keys get defaults, so values already saved are kept; one flush at the end
	    // persists the additions.
	    prefs = Gdx.app.getPreferences("BikeManiaStickV1");
	    for(int i = 0; i < 24; i++){
	        star[i] = String.valueOf(i);
	        starTime[i] = "time" + String.valueOf(i);
	        
	        if(!prefs.contains(star[i])){
	            prefs.putInteger(star[i], 0);
	        }
	        if(!prefs.contains(starTime[i])){
	            prefs.putFloat(starTime[i], time[i]);
	        }
	    }
	    
	    if(!prefs.contains("sound")){
            prefs.putBoolean("sound", true);
	    }
	    if(!prefs.contains("music")){
            prefs.putBoolean("music", true);
	    }
	    if(!prefs.contains("levelNo")){
            prefs.putInteger("levelNo", 1);
	    }
	    if(!prefs.contains("charState")){
            prefs.putInteger("charState", 0);
	    }
	    if(!prefs.contains("charUnlock")){
            prefs.putInteger("charUnlock", 1);
	    }
	    if(!prefs.contains("totalChar")){
            prefs.putInteger("totalChar", 1);
	    }
	    if(!prefs.contains("helpScreen")){
            prefs.putBoolean("helpScreen", true);
	    }
	    if(!prefs.contains("worldNo")){
            prefs.putInteger("worldNo", 1);
	    }
	    if(!prefs.contains("totalStars")){
            prefs.putInteger("totalStars", 0);
	    }
	    prefs.flush();
	}
	
	/**
	 * Reads "charUnlock", not "charState", which has its own getter below.
	 */
	public static int getCharacter(){
		return(prefs.getInteger("charUnlock"));
	}
	
	public static void setCharacter(int charNo){
		
		prefs.putInteger("charUnlock",charNo);
		prefs.flush();
	}
	
	public static int getCharState()
	{
		return prefs.getInteger("charState");
	}
	
	public static void setCharState(int charstate)
	{
		prefs.putInteger("charState", charstate);
		prefs.flush();
	}
	
	public static int getTotalChar(){
		return(prefs.getInteger("totalChar"));
	}
	
	public static void setTotalChar(int noChar)
	{
		prefs.putInteger("totalChar", noChar);
		prefs.flush();
	}
	public static int getStar(int i){
		return(prefs.getInteger(star[i]));
	}
	/**
	 * Stores only the higher count: with 2 stored, a value of 1 leaves it at 2 and a value of 3
	 * replaces it.
	 */
	public static void setStar(int index,int no){
		if(no > getStar(index))
		{
			prefs.putInteger(star[index], no);
		}
		prefs.flush();
	}
	
	public static float getLevelTime(int i){
		return(prefs.getFloat(starTime[i]));
	}
	/**
	 * Stores only the lower time: level 0 starts at 8.547, so 9.0 is ignored and 8.0 is kept.
	 */
	public static void setLevelTime(int index,float time){
		
		if(time < getLevelTime(index))
		{
			prefs.putFloat(starTime[index], time);
		}
		prefs.flush();
	}
	
	public static int getWorldNo()
	{
		return(prefs.getInteger("worldNo"));
	}
	
	public static void setWorldNo(int no)
	{
		prefs.putInteger("worldNo",no);
		prefs.flush();
	}
	
	public static void setLevelNo(int no)
	{
		prefs.putInteger("levelNo",no);
		prefs.flush();
	}
	
	public static int getLevelNo()
	{
		return(prefs.getInteger("levelNo"));
	}
	
	public static boolean getSoundStatus()
	{
		// Falls back to true when the key is absent.
		return(prefs.getBoolean("sound",true));
	}
	
	public static boolean getHelpStatus()
	{
		return(prefs.getBoolean("helpScreen",true));
	}
	
	/**
	 * One-way: this can turn the help flag off but never back on.
	 */
	public static void setHelpStatus(){
		
		if(prefs.getBoolean("helpScreen")){
			prefs.putBoolean("helpScreen", false);
		}
		prefs.flush();
	}
	
	public static void setSound(boolean b)
	{
		prefs.putBoolean("sound",b);
		prefs.flush();
	}
	
	
	public static void setMusic(boolean b)
	{
		prefs.putBoolean("music",b);
		prefs.flush();
	}
	
	public static boolean getMusicStatus()
	{
		return(prefs.getBoolean("music",true));
	}
	
	
	
	
	
}
