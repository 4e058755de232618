package com.base;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.pelvalix.GamePlay;

/**
 * Hands the two bodies of each contact that begins to GamePlay, whose collisionDetection reads
 * them on its next update.
 */
public class Collision implements ContactListener {

	@Override
	public void beginContact(Contact contact) {
		GamePlay.collide1 = contact.getFixtureA().getBody();
		GamePlay.collide2 = contact.getFixtureB().getBody();
	}

	@Override
	public void endContact(Contact contact) {
	}

	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {
	}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {
	}
}
