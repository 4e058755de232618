// Host stand-in for a device: starts MainActivity under Robolectric, plays the GL thread (surface
// created, sized 800x480, one frame at a time), and gives input as a user would: touches in
// pixels of the surface, the back key and tilt of the accelerometer.
package com.drabenor.booster.stunning.bike;

import static org.robolectric.Shadows.shadowOf;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.util.DataSource;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.base.Game;
import com.base.Screen;

public class Host {
	public static final int WIDTH = 800, HEIGHT = 480;
	public final MainActivity activity;
	public final Game game;
	private final AndroidGraphics graphics;
	private final GL10 gl10 = GLStandIn.gl10();
	private final ShadowSensorManager sensors;
	private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);

	private Host(ActivityController<MainActivity> controller) {
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		activity = controller.get();
		sensors = shadowOf((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE));
		sensors.addSensor(accelerometer);
		controller.setup();
		graphics = (AndroidGraphics) activity.getGraphics();
		graphics.onSurfaceCreated(gl10, null);
		Gdx.gl = Gdx.gl20 = GLStandIn.gl20();
		graphics.onSurfaceChanged(gl10, WIDTH, HEIGHT);
		game = (Game) activity.getApplicationListener();
		frame();
	}

	/** Starts MainActivity and draws its first frame. */
	public static Host start() {
		return new Host(Robolectric.buildActivity(MainActivity.class));
	}

	public Screen screen() {
		return game.getScreen();
	}

	/** One frame of the GL thread, then the UI thread's posted work; libGDX times frames in real time. */
	public void frame() {
		graphics.onDrawFrame(gl10);
		shadowOf(Looper.getMainLooper()).idle();
		try {
			Thread.sleep(16);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	public void frames(int count) {
		for (int i = 0; i < count; i++) {
			frame();
		}
	}

	/** A finger going down (or up) at a pixel of the surface, followed by a frame. */
	public void touch(boolean down, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, down ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP, x, y, 0);
		graphics.getView().dispatchTouchEvent(event);
		event.recycle();
		frame();
	}

	public void tap(float x, float y) {
		touch(true, x, y);
		touch(false, x, y);
	}

	/** Taps the middle of a rectangle that a screen draws through the given camera, once drawn. */
	public void tap(Rectangle rect, Camera camera) {
		for (int i = 0; i < 100 && rect.width == 0; i++) {
			frame();
		}
		camera.update();
		Vector3 pixel = camera.project(new Vector3(rect.x + rect.width / 2, rect.y + rect.height / 2, 0));
		tap(pixel.x, HEIGHT - pixel.y);
	}

	public void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		frame();
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frame();
	}

	/** Holds the device tilted: the accelerometer reads the given value on its y axis. */
	public void tilt(float y) {
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] { 0, y, 0 }).build());
	}
}
