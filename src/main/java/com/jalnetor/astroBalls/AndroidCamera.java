/*
 * Orthographic camera centred on half its viewport, so world (0,0) sits at the view's bottom-left
 * corner.
 */
package com.jalnetor.astroBalls;

import com.badlogic.gdx.graphics.OrthographicCamera;

public class AndroidCamera extends OrthographicCamera {
	
	public AndroidCamera(int width, int height) {
		super(width,height);
		// Integer division, so an odd width such as 481 centres at 240.
		super.position.x = width/2;
		super.position.y = height/2;
	}

}
