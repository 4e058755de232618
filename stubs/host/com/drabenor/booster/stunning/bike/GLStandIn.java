// Host stand-in for the renderer: GL20 and GL10 that draw nothing. Shaders compile and programs
// link, glGen* and glCreate* hand out fresh ids, glGetString answers "OpenGL ES 2.0", and every
// other call does nothing and returns zero.
package com.drabenor.booster.stunning.bike;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

import com.badlogic.gdx.graphics.GL20;

public class GLStandIn {
	private static int lastId;

	public static GL20 gl20() {
		return (GL20) proxy(GL20.class);
	}

	public static GL10 gl10() {
		return (GL10) proxy(GL10.class);
	}

	private static Object proxy(Class<?> type) {
		return Proxy.newProxyInstance(GLStandIn.class.getClassLoader(), new Class<?>[] { type },
				(proxy, method, args) -> {
					String name = method.getName();
					Class<?> result = method.getReturnType();
					if (name.equals("glGetString")) {
						return "OpenGL ES 2.0";
					}
					if ((name.equals("glGetShaderiv") && (Integer) args[1] == GL20.GL_COMPILE_STATUS)
							|| (name.equals("glGetProgramiv") && (Integer) args[1] == GL20.GL_LINK_STATUS)) {
						((IntBuffer) args[2]).put(0, 1);
					}
					if (name.startsWith("glGen") || name.startsWith("glCreate")) {
						if (result == int.class) {
							return ++lastId;
						}
						IntBuffer ids = (IntBuffer) args[1];
						for (int i = 0; i < (Integer) args[0]; i++) {
							ids.put(ids.position() + i, ++lastId);
						}
					}
					if (result == String.class) {
						return "";
					}
					if (result == boolean.class) {
						return false;
					}
					if (result == float.class) {
						return 0f;
					}
					return result == int.class ? 0 : null;
				});
	}
}
