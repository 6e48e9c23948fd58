/*
 * Holds the velocity of the latest fling and raises toss when one arrives; create() must run
 * first, since fling() writes into the vector that create() allocates.
 */
package com.jalnetor.astroBalls;

import com.badlogic.gdx.input.GestureDetector.GestureAdapter;
import com.badlogic.gdx.math.Vector2;

/**
 * Keeps the last fling's velocity in screen px/s, upward negative; toss tells the game a throw
 * was made. getVelocity() hands out this listener's own vector, so clearing it clears the fling.
 */
public class MyGestureListener extends GestureAdapter {
	boolean toss;
	private Vector2 velocity;
	
	/**
	 * Resets both fields, so calling it again drops the previous fling.
	 */
	public void create(){
		velocity = new Vector2();
		toss = false;
	}
	
	public Vector2 getVelocity(){
		return velocity;
	}
	
	@Override
	public boolean fling(float velocityX, float velocityY, int button){
		velocity.set(velocityX, velocityY);
		toss = true;
		return true;
	}
}
