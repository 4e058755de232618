// Stand-in for a RUBE scene loader (com.rube), written for this game from its calls: reads the
// parts of RUBE's JSON that the levels use (gravity; bodies with their name, type, position,
// angle and fixtures of polygon or circle shape; custom properties; images) into a Box2D world.
package com.rube;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.StreamUtils;

public class RubeSceneLoader {
	private static final BodyDef.BodyType[] TYPES = { BodyDef.BodyType.StaticBody,
			BodyDef.BodyType.KinematicBody, BodyDef.BodyType.DynamicBody };

	public RubeScene loadScene(FileHandle file) {
		JsonValue json = new JsonReader().parse(file);
		RubeScene scene = new RubeScene(new World(vector(json.get("gravity")), true));
		for (JsonValue bodyJson = first(json, "body"); bodyJson != null; bodyJson = bodyJson.next) {
			BodyDef def = new BodyDef();
			def.type = TYPES[bodyJson.getInt("type", 0)];
			def.position.set(vector(bodyJson.get("position")));
			def.angle = bodyJson.getFloat("angle", 0);
			Body body = scene.getWorld().createBody(def);
			scene.getBodies().add(body);
			name(scene, body, bodyJson);
			for (JsonValue fixtureJson = first(bodyJson, "fixture"); fixtureJson != null; fixtureJson = fixtureJson.next) {
				FixtureDef fixtureDef = fixtureDef(fixtureJson);
				Fixture fixture = body.createFixture(fixtureDef);
				fixtureDef.shape.dispose();
				name(scene, fixture, fixtureJson);
			}
		}
		// The file's joint array is never read, so no joints are created, unlike RUBE's own
		// loader.
		for (JsonValue imageJson = first(json, "image"); imageJson != null; imageJson = imageJson.next) {
			RubeImage image = new RubeImage();
			image.file = imageJson.getString("file");
			int bodyIndex = imageJson.getInt("body", -1);
			image.body = bodyIndex < 0 ? null : scene.getBodies().get(bodyIndex);
			image.center.set(vector(imageJson.get("center")));
			image.angleInRads = imageJson.getFloat("angle", 0);
			image.flip = imageJson.getBoolean("flip", false);
			JsonValue tint = imageJson.get("colorTint");
			if (tint != null) {
				float[] rgba = tint.asFloatArray();
				image.color.set(rgba[0] / 255f, rgba[1] / 255f, rgba[2] / 255f, rgba[3] / 255f);
			}
			// RUBE's scale is the image's height; its width follows the picture's own shape.
			image.height = imageJson.getFloat("scale", 1);
			image.width = image.height * imageJson.getFloat("aspectScale", 1) * aspect(file.sibling(image.file));
			scene.getImages().add(image);
		}
		return scene;
	}

	private static FixtureDef fixtureDef(JsonValue json) {
		FixtureDef def = new FixtureDef();
		def.density = json.getFloat("density", 0);
		def.friction = json.getFloat("friction", 0);
		def.restitution = json.getFloat("restitution", 0);
		JsonValue polygon = json.get("polygon");
		JsonValue circle = json.get("circle");
		Shape shape;
		if (polygon != null) {
			float[] xs = polygon.get("vertices").get("x").asFloatArray();
			float[] ys = polygon.get("vertices").get("y").asFloatArray();
			float[] vertices = new float[xs.length * 2];
			for (int i = 0; i < xs.length; i++) {
				vertices[i * 2] = xs[i];
				vertices[i * 2 + 1] = ys[i];
			}
			PolygonShape polygonShape = new PolygonShape();
			polygonShape.set(vertices);
			shape = polygonShape;
		} else if (circle != null) {
			CircleShape circleShape = new CircleShape();
			circleShape.setPosition(vector(circle.get("center")));
			circleShape.setRadius(circle.getFloat("radius"));
			shape = circleShape;
		} else {
			// A chain or edge fixture, which RUBE can export and its own loader reads, stops this
			// load with the exception.
			throw new GdxRuntimeException("Fixture " + json.getString("name", "") + " has no polygon or circle");
		}
		def.shape = shape;
		return def;
	}

	/** Keeps an item's name and custom properties in the scene. */
	private static void name(RubeScene scene, Object item, JsonValue json) {
		if (json.has("name")) {
			scene.names.put(item, json.getString("name"));
		}
		Map<String, Object> properties = new HashMap<String, Object>();
		for (JsonValue property = first(json, "customProperties"); property != null; property = property.next) {
			// Only a property's string value is kept. A property written as int, float, bool, vec2
			// or color comes back null from getCustom, where RUBE's loader keeps the typed value.
			properties.put(property.getString("name"), property.getString("string", null));
		}
		if (!properties.isEmpty()) {
			scene.customs.put(item, properties);
		}
	}

	private static JsonValue first(JsonValue json, String name) {
		JsonValue array = json.get(name);
		return array == null ? null : array.child;
	}

	/** RUBE writes a vector as {"x":..,"y":..}, or as 0 where both are zero. */
	private static Vector2 vector(JsonValue json) {
		if (json == null || !json.isObject()) {
			return new Vector2();
		}
		return new Vector2(json.getFloat("x", 0), json.getFloat("y", 0));
	}

	/** Width over height of a PNG, read from its header; 1 where the header can't be read. */
	private static float aspect(FileHandle png) {
		DataInputStream in = new DataInputStream(png.read());
		try {
			in.skipBytes(16);
			return in.readInt() / (float) in.readInt();
		} catch (IOException e) {
			return 1;
		} finally {
			StreamUtils.closeQuietly(in);
		}
	}
}
