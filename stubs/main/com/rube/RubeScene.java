// Stand-in for a RUBE scene loader (com.rube), written for this game: the world that a level file
// built, its bodies and images, the names the file gave them and their custom properties.
package com.rube;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;

public class RubeScene {
	private final World world;
	private final Array<Body> bodies = new Array<Body>();
	private final Array<RubeImage> images = new Array<RubeImage>();
	final Map<Object, String> names = new LinkedHashMap<Object, String>();
	final Map<Object, Map<String, Object>> customs = new HashMap<Object, Map<String, Object>>();

	RubeScene(World world) {
		this.world = world;
	}

	public World getWorld() {
		return world;
	}

	public Array<Body> getBodies() {
		return bodies;
	}

	public Array<RubeImage> getImages() {
		return images;
	}

	/** The items of the given type that the file named so, in the file's order. */
	public <T> Array<T> getNamed(Class<T> type, String name) {
		Array<T> named = new Array<T>();
		for (Map.Entry<Object, String> entry : names.entrySet()) {
			if (type.isInstance(entry.getKey()) && name.equals(entry.getValue())) {
				named.add(type.cast(entry.getKey()));
			}
		}
		return named;
	}

	/** The custom property of an item (body or fixture), or the default where it has none. */
	public Object getCustom(Object item, String name, Object defaultValue) {
		Map<String, Object> properties = customs.get(item);
		if (properties == null || !properties.containsKey(name)) {
			return defaultValue;
		}
		return properties.get(name);
	}

	/** Releases the world and forgets the scene's items. */
	public void clear() {
		names.clear();
		customs.clear();
		images.clear();
		bodies.clear();
		world.dispose();
	}
}
