// Stand-in for a RUBE scene loader (com.rube), written for this game: draws one scene image at
// its body's position and angle, or where it stands when it has no body.
package com.rube;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

public class SimpleSpatial {
	private final TextureRegion region;
	private final Body body;
	private final Color color;
	private final Vector2 size;
	private final Vector2 center;
	private final float degrees;
	private final Vector2 position = new Vector2();
	private final Color previous = new Color();

	public SimpleSpatial(Texture texture, boolean flip, Body body, Color color, Vector2 size, Vector2 center,
			float degrees) {
		region = new TextureRegion(texture);
		region.flip(flip, false);
		this.body = body;
		this.color = new Color(color);
		this.size = new Vector2(size);
		this.center = new Vector2(center);
		this.degrees = degrees;
	}

	public void render(SpriteBatch batch, float delta) {
		float angle = degrees;
		position.set(center);
		if (body != null) {
			position.rotateRad(body.getAngle()).add(body.getPosition());
			angle += body.getAngle() * MathUtils.radiansToDegrees;
		}
		previous.set(batch.getColor());
		batch.setColor(color);
		batch.draw(region, position.x - size.x / 2, position.y - size.y / 2, size.x / 2, size.y / 2, size.x, size.y,
				1, 1, angle);
		batch.setColor(previous);
	}
}
