/*
 * Stores one pin's world position, as floats and as a vector, and whether it is knocked down.
 */
package com.jalnetor.astroBalls;

import com.badlogic.gdx.math.Vector2;

public class Pin {
	float x,y;
	Vector2 coord;	
	boolean hit;
	
	public Pin(float x, float y, boolean hit){
		this.x = x;
		this.y =y;
		this.coord = new Vector2();
		coord.set(x,y);
		this.hit = hit;
	}
}
