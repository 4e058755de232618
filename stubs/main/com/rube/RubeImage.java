// Stand-in for a RUBE scene loader (com.rube), written for this game: one image of a scene, with
// its size in world units and the body it is fixed to (null where it stands in the world).
package com.rube;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

public class RubeImage {
	public String file;
	public boolean flip;
	public Body body;
	public Color color = new Color(Color.WHITE);
	public float width;
	public float height;
	public Vector2 center = new Vector2();
	public float angleInRads;
}
