package com.base;

/**
 * The tween target that Game registers with the tween engine; it holds no values yet.
 */
public class Particle {
}
