/*
 * An object that spawns past the left or right edge at a random upper height and drifts across by
 * a random step per update.
 */
package com.zalrovia;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.base.Game;

public class Items {

	public Vector2 pos;
	
	public int type;
	float speed;
	public float angle;
	
	public Items(int type,boolean isLeft) 
	{
		this.isLeft = isLeft;
		
		if(isLeft)
		{
			// Heights range from 20 / 1.9 ≈ 10.53 up to 20, and x = -6 starts it off the left
			// edge.
			pos = new Vector2(-6,MathUtils.random(Game.ViewportHeight/1.9f, Game.ViewportHeight));
		}
		else
			pos = new Vector2(Game.ViewportWidth,MathUtils.random(Game.ViewportHeight/1.9f, Game.ViewportHeight));
		
		this.type = type;
		// The step is applied once per update call and is not scaled by frame time.
		speed = MathUtils.random(0.01f,0.05f);
	}
	
	public void update()
	{
		if(isLeft)
			pos.x += speed;
		else
			pos.x-=speed;
		
	}
	public boolean isLeft;
}
