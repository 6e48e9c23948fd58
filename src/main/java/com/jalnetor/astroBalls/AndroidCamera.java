package com.jalnetor.astroBalls;

import com.badlogic.gdx.graphics.OrthographicCamera;

public class AndroidCamera extends OrthographicCamera {
	
	public AndroidCamera(int x, int y) {
		super(x,y);
		// Integer halves put world (0,0) at the bottom-left; 481 gives 240.
		super.position.x = x/2;
		super.position.y = y/2;
	}

}
