/*
 * Concrete game that loads sounds and saved settings, then runs the base setup, and opens on the
 * main screen; it stamps the current time on creation and on disposal.
 */
package com.base;

import com.zalrovia.GameSettings;
import com.zalrovia.SoundAssets;
import com.drabenor.booster.stunning.bike.MainActivity;
import com.pelvalix.GamePlay;
import com.pelvalix.MainScreen;

public class BikeRace extends Game {
	long time;
	
	public BikeRace(MainActivity main) {
	
		super(main);
		
	}
	GamePlay mainMenu;
	SoundAssets soundAssets;
	
	@Override
	public void create() {
		
		// Settings are loaded before super.create() because the base render loop reads the sound
		// and music prefs on every frame.
		soundAssets = new SoundAssets();		
		GameSettings.loadPrefs();
		
		super.create();
		time = System.currentTimeMillis();	
	}

	
	@Override
	public void dispose() {
		
		time = System.currentTimeMillis();
		super.dispose();
		
	}

	@Override
	public Screen getStartScreen() {
		
		return new MainScreen(this);
	}
	

	
}
