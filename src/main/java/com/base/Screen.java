package com.base;

/**
 * One screen of the game; Game draws and updates the current one each frame and disposes it when
 * another takes its place.
 */
public abstract class Screen {

	protected Game game;

	public Screen(Game game) {
		this.game = game;
	}

	public abstract void update(float deltaTime);

	public abstract void render(float deltaTime);

	public abstract void dispose();
}
