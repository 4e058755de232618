// Stand-in for a RUBE scene loader (com.rube), written for this game: draws a textured polygon
// whose vertices are in world units times 32, following its body where it has one.
package com.rube;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.PolygonRegion;
import com.badlogic.gdx.graphics.g2d.PolygonSprite;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.physics.box2d.Body;

public class PolySpatial {
	private static final float SCALE = 1 / 32f;
	private final PolygonSprite sprite;
	private final Body body;

	public PolySpatial(PolygonRegion region, Color color) {
		this(region, null, color);
	}

	public PolySpatial(PolygonRegion region, Body body, Color color) {
		this.body = body;
		sprite = new PolygonSprite(region);
		sprite.setOrigin(0, 0);
		sprite.setScale(SCALE);
		sprite.setColor(color);
	}

	public void render(PolygonSpriteBatch batch, float delta) {
		if (body != null) {
			sprite.setPosition(body.getPosition().x, body.getPosition().y);
			sprite.setRotation(body.getAngle() * MathUtils.radiansToDegrees);
		}
		sprite.draw(batch);
	}
}
