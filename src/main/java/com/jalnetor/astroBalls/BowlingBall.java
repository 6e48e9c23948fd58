/*
 * Data holder for a ball's name, image and physical values.
 */
package com.jalnetor.astroBalls;

import com.badlogic.gdx.graphics.Texture;

public class BowlingBall {

	Texture bball;
	String name;
	double size;
	double weight;
	double density;
	double spin;
	
	public BowlingBall(String name, Texture bball, double size, double weight, double spin) {
		this.bball = bball;
		this.name = name;
		this.size = size;
		this.weight = weight;
		// Derived once here: for example, weight 12 over size 4 gives 3.0. A zero size gives
		// infinity or NaN rather than an exception.
		this.density = weight/size;
		this.spin = spin;
	}
	
}
