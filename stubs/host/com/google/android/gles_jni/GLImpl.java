// Host stand-in for the platform's GL binding, whose class setup needs natives the JVM lacks;
// EGL10's constants construct one, and nothing calls it.
package com.google.android.gles_jni;

import javax.microedition.khronos.opengles.GL;

public class GLImpl implements GL {
}
