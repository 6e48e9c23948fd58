// Stand-in for the device's EGL, which the host lacks: android-all's class reaches native code.
// Ahead of android-all on the test class path, getEGL() answers the few EGL10 calls that libGDX's
// AndroidGraphics makes: a display, one config, no current context, no config attributes.
package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;

public abstract class EGLContext {
	public static EGL getEGL () {
		// Unlike the Android class, which returns one shared EGL object, this builds a new proxy
		// on every call.
		return (EGL)Proxy.newProxyInstance(EGL10.class.getClassLoader(), new Class<?>[] {EGL10.class}, (proxy, method, args) -> {
			switch (method.getName()) {
			case "eglGetDisplay":
				return new EGLDisplay() {};
			// Fills only the first slot of the config array and sets the count at args[4] to 1,
			// whatever attributes were asked for.
			case "eglChooseConfig":
				((EGLConfig[])args[2])[0] = new EGLConfig() {};
				((int[])args[4])[0] = 1;
				return true;
			case "eglGetCurrentContext":
				return EGL10.EGL_NO_CONTEXT;
			case "eglGetConfigAttrib":
				return false;
			// Any other method name also gets true.
			default: // eglInitialize, eglTerminate
				return true;
			}
		});
	}

	public abstract GL getGL ();
}
