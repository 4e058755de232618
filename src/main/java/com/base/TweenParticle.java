package com.base;

import aurelienribon.tweenengine.TweenAccessor;

/**
 * Tween accessor for Particle, which has no values to tween.
 */
public class TweenParticle implements TweenAccessor<Particle> {

	@Override
	public int getValues(Particle target, int tweenType, float[] returnValues) {
		return 0;
	}

	@Override
	public void setValues(Particle target, int tweenType, float[] newValues) {
	}
}
