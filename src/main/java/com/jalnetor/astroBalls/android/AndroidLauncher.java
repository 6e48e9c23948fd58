/*
 * Android entry point that starts JalneTorGame with libGDX's default Android configuration.
 */
package com.jalnetor.astroBalls.android;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.jalnetor.astroBalls.JalneTorGame;

public class AndroidLauncher extends AndroidApplication {
	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// No fields are set, so every backend option keeps its default.
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		initialize(new JalneTorGame(), config);
	}
}
