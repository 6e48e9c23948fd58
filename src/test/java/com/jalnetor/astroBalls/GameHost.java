/*
 * Base class for Robolectric tests that boots the real game through AndroidLauncher with no GPU.
 * launch() registers a fake accelerometer, builds the activity, and swaps in mocked GL objects
 * that pass shader and program checks. It then drives the surface lifecycle by hand. Subclasses
 * move time forward only through frames(): each frame idles the main looper 16 ms and then renders
 * once. touch, tap, swipe and tilt send input that the next frame picks up, and get reads private
 * JalneTorGame fields by reflection.
 */
package com.jalnetor.astroBalls;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;
import static org.mockito.Mockito.withSettings;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.jalnetor.astroBalls.android.AndroidLauncher;

import java.lang.reflect.Field;
import java.nio.IntBuffer;
import java.time.Duration;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.mockito.stubbing.Answer;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/**
 * Starts AndroidLauncher under Robolectric at 1080x1920, plays the GL thread's part with a mocked
 * GL, and feeds touches as MotionEvents on the game's view and tilt as accelerometer events.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameHost {
	JalneTorGame game;
	AndroidGraphics graphics;
	GL10 gl10;
	Sensor accelerometer;
	ShadowSensorManager sensors;

	@Before
	public void launch () {
		// The sensor is added before the activity is built, so listeners registered during setup
		// can find an accelerometer.
		sensors = shadowOf((SensorManager)RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
		accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		sensors.addSensor(accelerometer);
		AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
		game = (JalneTorGame)launcher.getApplicationListener();
		graphics = (AndroidGraphics)launcher.getGraphics();
		// A stub-only mock returns 0, false or null for every call that is not stubbed below,
		// which is enough for the draw calls.
		GL20 gl = mock(GL20.class, withSettings().stubOnly());
		// libGDX's ShaderProgram treats a handle of 0 as failure, so shader and program creation
		// return 1.
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		when(gl.glGetString(GL20.GL_EXTENSIONS)).thenReturn("");
		// Writes GL_TRUE into the IntBuffer passed as the third argument, so the compile and link
		// status checks pass.
		Answer<Void> ok = call -> {
			call.<IntBuffer>getArgument(2).put(0, GL20.GL_TRUE);
			return null;
		};
		doAnswer(ok).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
		doAnswer(ok).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
		graphics.setGL20(gl);
		gl10 = mock(GL10.class, withSettings().stubOnly());
		when(gl10.glGetString(GL10.GL_VERSION)).thenReturn("OpenGL ES 2.0");
		// Creating the surface and then sizing it to 1080x1920 sets the screen size the tests'
		// touch coordinates assume; the frame that follows lets the game finish starting.
		graphics.onSurfaceCreated(gl10, null);
		graphics.onSurfaceChanged(gl10, 1080, 1920);
		frames(1);
	}

	void frames (int count) {
		for (int i = 0; i < count; i++) {
			// Advancing the looper first runs anything posted to the main thread, such as queued
			// input, before the game renders.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			graphics.onDrawFrame(gl10);
		}
	}

	void touch (int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Down time and event time are the same and meta state is 0.
		graphics.getView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	void tap (float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		// The tap only reaches the game on this frame.
		frames(1);
	}

	/** Down at (x, y), five moves of step px upward a frame apart, then up. */
	void swipe (float x, float y, float step) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(1);
		for (int i = 1; i <= 5; i++) {
			touch(MotionEvent.ACTION_MOVE, x, y - step * i);
			frames(1);
		}
		touch(MotionEvent.ACTION_UP, x, y - step * 5);
		frames(1);
	}

	void tilt (float x) {
		// Gravity sits on z, as for a phone lying flat, and x is the sideways tilt.
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] {x, 0, 9.8f})
			.setTimestamp(SystemClock.uptimeMillis()).build());
	}

	@SuppressWarnings("unchecked")
	<T> T get (String name) {
		try {
			Field field = JalneTorGame.class.getDeclaredField(name);
			field.setAccessible(true);
			return (T)field.get(game);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
