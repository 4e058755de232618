package com.pelvalix;

import java.lang.reflect.Field;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.IntArray;

/** Counts the plays of a libGDX sound: each play keeps its stream id (the last eight). */
final class Sounds {

	static int plays(Sound sound) throws ReflectiveOperationException {
		Field streams = sound.getClass().getDeclaredField("streamIds");
		streams.setAccessible(true);
		return ((IntArray) streams.get(sound)).size;
	}
}
