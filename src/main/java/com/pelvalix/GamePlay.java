/*
 * Runs one level of the bike game as a screen. The constructor loads a physics scene from a JSON
 * file chosen by GAME_FINAL.LevelNo, builds sprites and textured polygons from its images and
 * fixtures, tags its bodies and adds the bike plus a welded head body. After that, update handles
 * timing, tilt, throttle and brake input, completion and death checks, and camera zoom. render
 * loads atlases, draws the world and HUD, and steps physics only while the run is active. Many
 * flags are shared through static fields of GAME_FINAL and of this class, such as the last contact
 * pair in collide1 and collide2.
 */
package com.pelvalix;

import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.PolygonRegion;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.EarClippingTriangulator;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.PrismaticJoint;
import com.badlogic.gdx.physics.box2d.joints.PrismaticJointDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJoint;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.badlogic.gdx.physics.box2d.joints.WeldJointDef;
import com.badlogic.gdx.utils.Array;
import com.base.Collision;
import com.base.Game;
import com.base.Particle;
import com.base.Screen;
import com.zalrovia.Bike;
import com.zalrovia.GAME_FINAL;
import com.zalrovia.GameSettings;
import com.zalrovia.Items;
import com.zalrovia.SoundAssets;
import com.rube.PolySpatial;
import com.rube.RubeImage;
import com.rube.RubeScene;
import com.rube.RubeSceneLoader;
import com.rube.SimpleSpatial;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Serves both as raw input processor and as gesture listener. The constructor puts a
 * GestureDetector wrapping this ahead of this in an InputMultiplexer, so gesture callbacks see
 * each event first.
 */
public class GamePlay extends Screen implements InputProcessor,
		GestureDetector.GestureListener {
	// region variables and structures

	private static final float MAX_DELTA_TIME = 1 / 4f;
	public OrthographicCamera camera;
	/**
	 * Scratch vector for the spatial builders. Every use overwrites it, and since it is static it
	 * is shared by all instances.
	 */
	private static final Vector2 mTmp = new Vector2();
	private static final Vector2 mTmp3 = new Vector2();
	/**
	 * Static, so the constructor resets it. It becomes true when the player rectangle overlaps the
	 * target, and it gates the timer, the pause toggle and the completion taps.
	 */
	public static boolean isComplete = false;
	private PolygonSpriteBatch polygonBatch;
	/**
	 * Last contact pair. collisionDetection reads it and sets both to null on every update.
	 */
	public static Body collide1, collide2;
	/**
	 * Set to -3 on a wheel-platform contact.
	 */
	public static float torque = 0.0f;
	// Texture Atlas
	TextureAtlas.AtlasRegion bg, bike1, wheel, road, mainBg, menu;
	TextureAtlas.AtlasRegion retry, gameOverBg, blankStar, fillStar;
	TextureAtlas.AtlasRegion smallStar, completeBg, nextBtn, pauseTxt;
	TextureAtlas.AtlasRegion pauseBg, track, rateUsBtn, bikeTxt, urTime;
	TextureAtlas.AtlasRegion pauseBtn, bikeL, playAgain, bestTime, build;
	TextureAtlas.AtlasRegion helpScreen, buyBtn, backBtn;

	public Animation<TextureRegion> flagAnim;
	float deltaTime;
	/**
	 * Frames for flagAnim, filled in initGameAssets.
	 */
	public TextureAtlas.AtlasRegion[] flag = new TextureAtlas.AtlasRegion[4];
	public TextureAtlas.AtlasRegion[] worldTxt = new TextureAtlas.AtlasRegion[5];

	// GamePhysics World
	protected World world;
	protected Body groundBody;
	Bike bike;

	/**
	 * Set to null once destroyed on a fatal head contact, so the bike logic in update and
	 * drawAssets checks for null first.
	 */
	public Body bikeBody, wheel1, wheel2;

	FixtureDef fd;
	Fixture f;

	/**
	 * Small circle body welded to bikeBody. Its contact with a platform is fatal unless the bike
	 * is the zombie bike.
	 */
	public Body head;
	PrismaticJointDef pjDef;
	/**
	 * Time of the fatal contact in ms. checkGameOver waits one second after it, and then again
	 * every second.
	 */
	long time;
	/**
	 * isDead comes from a fatal head contact and gameOver from falling below y = -1. Either one
	 * stops the world step and makes render switch to the GameOver screen.
	 */
	boolean isDead, gameOver;
	TextureAtlas.AtlasRegion[] itemsTxt, itemsTxtFlipped;

	/**
	 * Becomes true once initGameAssets has looked up every region. Drawing of spatials waits for
	 * it.
	 */
	boolean isInit;
	/**
	 * Star total over 24 levels divided by 12, computed once in checkSumOfStar.
	 */
	int ttlStar;
	Vector2 playerPos;
	private Box2DDebugRenderer renderer;
	private Vector2 targetPos;
	private Vector2 endPos;
	private Vector2 startPos;
	/**
	 * Level width in world units, taken as end x minus start x. It is also the widest the camera
	 * viewport grows while zoomed out.
	 */
	private int width;
	public Rectangle targetRect, playerRect;
	/**
	 * Fixed 1/60 s slice used to drain mAccumulator.
	 */
	private float mSecondsPerStep = 1.0f / 60.0f;
	private float mAccumulator;
	Color color;
	BodyDef bd = new BodyDef();
	CircleShape circ;
	/**
	 * Four offsets 32 units apart, starting at the camera's left edge at construction time.
	 */
	float[] bgPos;
	/**
	 * Hit areas in world units. leftTouch (brake) and rightTouch (throttle) are rebuilt on every
	 * update as two 16-unit-wide strips from the left edge of the view. pauseRect uses the HUD
	 * camera.
	 */
	Rectangle pauseRect, rightTouch, leftTouch;
	/**
	 * Fixed HUD camera of Game.ViewportWidth by Game.ViewportHeight, centred on its own area. The
	 * background, pause button, timer and pause tap test use it.
	 */
	OrthographicCamera cam;
	/**
	 * Static wheel speed. It grows negative by 0.5 per frame while the throttle strip is held, is
	 * clamped at -GAME_FINAL.speed, and rises by 0.2 per frame when no finger is down.
	 */
	public static float motorSpeed = 0.0F;
	Vector3[] times;
	/**
	 * While isZoom is true the camera widens toward the full level and pause taps are ignored.
	 * isScale flips the direction of the pulsing scale.
	 */
	boolean isScale, isZoom;
	/**
	 * delT counts seconds since the last plane was spawned.
	 */
	float scale1, delT;
	private Array<SimpleSpatial> spatials;
	private Array<PolySpatial> polySpatials;
	/**
	 * Millisecond base of the run timer. It is moved to now during a pause and after each
	 * increment once a pause has happened.
	 */
	long clockStart;
	/**
	 * Elapsed run time in ms, shown as seconds in the HUD and handed to Render on completion.
	 */
	float time1;
	/**
	 * stopTime is when a pause ended. stopTimer is the time since stopTime, and while it is above
	 * zero time1 grows incrementally.
	 */
	float stopTime, stopTimer;

	/**
	 * Digit regions for 0 to 9 at indices 0..9, with index 10 holding the region drawn for the
	 * decimal point.
	 */
	public TextureAtlas.AtlasRegion[] num = new TextureAtlas.AtlasRegion[11];
	public TextureAtlas.AtlasRegion[] num1 = new TextureAtlas.AtlasRegion[11];
	public Body ground, plats, plats2;
	RevoluteJoint motor1, motor2;
	PrismaticJoint spring1, spring2;
	RevoluteJointDef rDef, jd;
	/**
	 * Radius of the head circle.
	 */
	float Pos_X, radius = 0.6f;
	float accel, angle;
	BitmapFont font;
	/**
	 * startTime counts taps once the camera has zoomed back in. When it first reaches 1, update
	 * starts the clock.
	 */
	int startTime = 0, ax = 0;
	float k = 0;
	/**
	 * Physics stepping, tilt control and throttle input start only once this is true.
	 */
	boolean isStart = false, isBrake;
	float l = -1;
	Particle particle;
	private RubeSceneLoader loader;
	private RubeScene scene;
	private Map<String, Texture> textureMap;
	private Map<Texture, TextureRegion> textureRegionMap;
	private Vector3 mCamPos;
	/**
	 * When true, update applies gravity -18 and tilt 3.25. Otherwise it applies -14 and 2.1. A
	 * wheel-platform contact clears it.
	 */
	public static boolean st = false;
	/**
	 * isSt makes the clock start only once. zoomOut becomes true once the viewport is back to
	 * Game.ViewportWidth, and taps can start the run only after that.
	 */
	boolean isSt = true, zoomOut;
	float scale = 1;
	/**
	 * len is the number of timer characters to draw. pos1 is the digit region index of the
	 * previous character.
	 */
	int len, pos1;
	/**
	 * Makes checkSumOfStar add up the stars only once per instance.
	 */
	boolean once = true;
	TweenManager tManager;
	int bikeNo;
	Render render;
	/**
	 * Background planes, spawned every 3 seconds and dropped once they leave the view.
	 */
	ArrayList<Items> items;
	Vector3 touchPoint, touchPoint1;
	// endregion

	// region GamePlay State Constructor
	public GamePlay(Game game) {
		super(game);
		// PLAY_SCREEN is the state touchUp checks before it handles pause-menu and completion
		// taps.
		GAME_FINAL.Game_State = GAME_FINAL.PLAY_SCREEN;
		// Font creation
		font = new BitmapFont();
		font.getData().setScale(0.1f);

		// Debug Renderer
		renderer = new Box2DDebugRenderer();
		polygonBatch = new PolygonSpriteBatch();
		mCamPos = new Vector3();
		camera = game.camera;
		// HUD camera, independent of the world camera, so HUD coordinates stay fixed while the
		// world camera follows and zooms.
		cam = new OrthographicCamera(Game.ViewportWidth, Game.ViewportHeight);
		cam.position.set(Game.ViewportWidth * 0.5f, Game.ViewportHeight * 0.5f, 0);
		// Animation Manager
		tManager = game.manager;

		// partical Effect
		particle = game.particle;
		touchPoint = new Vector3();

		// MY GAME Objects
		loader = new RubeSceneLoader();
		// The level number picks the file; for example LevelNo 3 loads data/level_3.json.
		scene = loader.loadScene(Gdx.files.internal("data/level_"
				+ GAME_FINAL.LevelNo + ".json"));

		textureMap = new HashMap<String, Texture>();
		textureRegionMap = new HashMap<Texture, TextureRegion>();

		// Both builders rely on textureMap already existing, and they share it, so each image file
		// is loaded as a Texture only once.
		createSpatialsFromRubeImages(scene);
		createPolySpatialsFromRubeFixtures(scene);

		// The level must contain bodies named player, target, end and start. Each lookup takes the
		// first match, and the vector is copied so later changes do not move the body.
		playerPos = new Vector2(scene.getNamed(Body.class, "player").get(0)
				.getPosition());
		targetPos = new Vector2(scene.getNamed(Body.class, "target").get(0)
				.getPosition());
		endPos = new Vector2(scene.getNamed(Body.class, "end").get(0)
				.getPosition());
		startPos = new Vector2(scene.getNamed(Body.class, "start").get(0)
				.getPosition());
		// For example, start at x 0 and end at x 64 give width 64 and a viewport height of 64 *
		// 0.625 = 40.
		width = (int) (endPos.x - startPos.x);
		camera = new OrthographicCamera();
		camera.viewportWidth = width;
		camera.viewportHeight = (float) (width * .625);

		// Every scene body is tagged "plats" and its first fixture gets friction 1. The bike,
		// wheels and head are created after this loop, so they escape the tag; the wheels then get
		// "wheel".
		Array<Body> bds = scene.getBodies();
		if (bds != null && bds.size > 0) {
			for (int i = 0; i < bds.size; i++) {
				Body b = bds.get(i);
				b.setUserData("plats");
				Array<Fixture> fs = b.getFixtureList();

				if (fs.size > 0) {
					Fixture f = fs.get(0);
					f.setFriction(1f);
				}

			}
		}
		// The empty ground body and the Collision contact listener are added to the scene's own
		// world.
		world = scene.getWorld();
		loadAssets();
		BodyDef bodyDef = new BodyDef();
		groundBody = scene.getWorld().createBody(bodyDef);
		world.setContactListener(new Collision());
		// The bike must exist before createBody, because the head is welded to bikeBody.
		bike = new Bike(world, playerPos);
		bikeBody = bike.bike;
		wheel1 = bike.leftWheel;
		wheel2 = bike.rightWheel;
		wheel1.setUserData("wheel");
		wheel2.setUserData("wheel");
		createBody();
		setSpeed();

		// The gesture detector comes first, so its touchDown sets isStart before this class's own
		// handlers run.
		InputMultiplexer multi = new InputMultiplexer();
		multi.addProcessor(new GestureDetector(this));
		multi.addProcessor(this);
		Gdx.input.setInputProcessor(multi);
		// Centres the camera on the level, so the first frame shows the full width before it zooms
		// in.
		camera.position
				.set(camera.viewportWidth / 2, camera.viewportHeight / 2, 0);
		pauseRect = new Rectangle();
		leftTouch = new Rectangle();
		rightTouch = new Rectangle();

		playerRect = new Rectangle();
		// Finish area of 5 by 9 units, with its lower-left corner at the target body.
		targetRect = new Rectangle(targetPos.x, targetPos.y, 5f, 9f);
		touchPoint1 = new Vector3();
		Pos_X = camera.position.x - camera.viewportWidth / 2f;
		bgPos = new float[] { Pos_X, Pos_X + 32, Pos_X + 64, Pos_X + 96 };
		// Render draws the pause and completion screens and owns the hit rectangles that
		// checkBounds and touchUp test.
		render = new Render(game.batcher, camera, this, game);
		items = new ArrayList<Items>();
		GAME_FINAL.isRunning = true;

		times = new Vector3[24];
		for (int i = 0; i < 24; i++) {
			times[i] = new Vector3(0, 0, 0);

		}
		// Reset here because a previous instance may have left the static flag true.
		isComplete = false;
	}

	// endregion

	// region assest
	private void loadAssets() {
		if (!game.assetManager.isLoaded("assets/texture/pack")) {
			game.assetManager.load("assets/texture/pack", TextureAtlas.class);
		}

		if (!game.assetManager.isLoaded("assets/texture/packBg")) {
			game.assetManager.load("assets/texture/packBg", TextureAtlas.class);
		}
	}

	/**
	 * Scales a region's pixel height from a 480-pixel-high design to the HUD camera's viewport
	 * height.
	 */
	public float getHeight(final TextureAtlas.AtlasRegion texture) {
		return texture.getRegionHeight() * cam.viewportHeight / 480;
	}

	/**
	 * Scales pixel width from an 800-pixel design. For example, an 80 px region on a 32-unit-wide
	 * viewport is 80 * 32 / 800 = 3.2 units wide.
	 */
	public float getWidth(final TextureAtlas.AtlasRegion texture) {
		return texture.getRegionWidth() * cam.viewportWidth / 800;
	}

	/**
	 * Origin at the bottom centre, so rotation and scale pivot around the middle of the lower
	 * edge.
	 */
	private void drawImage(final TextureAtlas.AtlasRegion tex, final float x,
			final float y, final float angle, final float scale) {
		game.batcher.draw(tex, x, y, getWidth(tex) / 2f, 0, getWidth(tex),
				getHeight(tex), scale, scale, angle);
	}

	// endregion

	// region main Functions
	private void setSpeed() {
		GAME_FINAL.speed = 35;
		scale1 = 1;
	}

	/**
	 * Pause-menu taps. The caller must already have unprojected touchPoint with the camera whose
	 * space Render's rectangles use. Level and replay each build a new screen and reset
	 * motorSpeed; resume only clears the pause.
	 */
	private void checkBounds() {
		if (render.levelRect.contains(touchPoint.x, touchPoint.y)) {
			GAME_FINAL.Game_State = GAME_FINAL.LEVEL_SCREEN;
			game.setScreen(new Level_Screen(game));
			GAME_FINAL.isPause = false;
			motorSpeed = 0;
			SoundAssets.playClick();
		} else if (render.replayRect.contains(touchPoint.x, touchPoint.y)) {
			GAME_FINAL.Game_State = GAME_FINAL.PLAY_SCREEN;
			game.setScreen(new GamePlay(game));
			GAME_FINAL.isPause = false;
			motorSpeed = 0;
			SoundAssets.playClick();
		} else if (render.resumeRect.contains(touchPoint.x, touchPoint.y)) {
			GAME_FINAL.isPause = false;
			SoundAssets.playClick();
		}
	}

	@Override
	public void update(float delta) {
		// Spawns a background plane roughly every 3 seconds. The type range 0..4 matches the five
		// entries of itemsTxt and itemsTxtFlipped.
		delT += delta;
		// Roughly every 180 frames at 60 fps, a plane of random type going in a random direction
		// is added.
		if (delT > 3) {
			items.add(new Items(MathUtils.random(0, 4), MathUtils
					.randomBoolean()));
			delT = 0;
		}
		removeItems();
		// Bottom-left corner of the world view. The touch strips are placed from it later in this
		// update.
		Pos_X = camera.position.x - camera.viewportWidth / 2f;
		GAME_FINAL.POS_Y = camera.position.y - camera.viewportHeight / 2f;
		// startTime reaches 1 on the first tap after zoom-out, and isSt makes this block run only
		// once.
		if (startTime == 1 && isSt) {
			clockStart = System.currentTimeMillis();
			isSt = false;
			GAME_FINAL.isRunning = false;
		}
		// Gravity and bike density are set again every frame, undoing the density of 2 a wheel
		// contact set in the previous update. The tilt strength then depends on st.
		if (bikeBody != null) {
			playerRect.set(bikeBody.getWorldCenter().x - 1.5f,
					bikeBody.getWorldCenter().y - 1.5f, 1, 1);
			if (st) {
				scene.getWorld().setGravity(new Vector2(0, -18));
				bikeBody.getFixtureList().get(0).setDensity(0.3f);
				bikeBody.resetMassData();
				setAccelo(3.25f);
			} else {
				scene.getWorld().setGravity(new Vector2(0, -14));
				bikeBody.getFixtureList().get(0).setDensity(0.3f);
				bikeBody.resetMassData();
				setAccelo(2.1f);
			}
		}
		// On reaching the finish, the bike is frozen and the time is passed to Render. targetRect
		// is zeroed so this block, and the Complete increment, run once.
		if (playerRect.overlaps(targetRect)) {
			bikeBody.setLinearVelocity(0, 0);
			wheel1.setLinearVelocity(0, 0);
			wheel2.setLinearVelocity(0, 0);
			isComplete = true;
			render.time1 = time1 / 1000f;
			render.checkTime(render.time1);
			targetRect.set(0, 0, 0, 0);
			GAME_FINAL.Complete++;
			SoundAssets.playComplete();
		}

		// Back pauses only while the camera is fully zoomed in and the level is not complete.
		if ((Gdx.input.isKeyPressed(Input.Keys.BACK)) && !isComplete) {
			if (camera.viewportWidth == Game.ViewportWidth) {
				GAME_FINAL.isPause = true;
			}
		}
		// A fresh touch is tested in HUD space. After zoom-out, any tap starts the run and counts
		// toward startTime.
		if (Gdx.input.justTouched()) {
			cam.update();
			cam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(),
					0));
			if (!isZoom && zoomOut) {
				isStart = true;
				startTime++;
			}
			// Toggles the pause. On resume stopTime is recorded, and render uses it to leave the
			// paused stretch out of the timer.
			if (pauseRect.contains(touchPoint.x, touchPoint.y) && !isZoom) {
				if (!isComplete) {
					if (GAME_FINAL.isPause) {
						GAME_FINAL.isPause = false;
						stopTime = System.currentTimeMillis();
					} else {
						GAME_FINAL.isPause = true;
					}
					SoundAssets.playClick();
				}

			}

		}

		if (camera.viewportWidth == Game.ViewportWidth) {
			zoomOut = true;
		}

		if (bikeBody != null) {
			playerPos.set(bikeBody.getPosition());
			// Falling below y = -1 counts as game over.
			if (bikeBody.getPosition().y < -1) {
				gameOver = true;
			}

			collisionDetection();
			// With a second finger down, both test points come from pointer 1; otherwise they come
			// from pointer 0. They are unprojected with the world camera, since the strips are in
			// world space.
			if ((Gdx.input.isTouched(0) || Gdx.input.isTouched(1)) && isStart) {
				camera.update();
				if (Gdx.input.isTouched(1)) {
					camera.unproject(touchPoint1.set(Gdx.input.getX(1),
							Gdx.input.getY(1), 0));
					camera.unproject(touchPoint.set(Gdx.input.getX(1),
							Gdx.input.getY(1), 0));
				} else {
					camera.unproject(touchPoint1.set(Gdx.input.getX(0),
							Gdx.input.getY(0), 0));
					camera.unproject(touchPoint.set(Gdx.input.getX(),
							Gdx.input.getY(), 0));
				}

				// Holding throttle adds -0.5 per frame. Starting from 0, the cap of -35 is reached
				// after 70 frames.
				if (rightTouch.contains(touchPoint1.x, touchPoint1.y)) {
					motorSpeed -= 0.5f;
					wheel1.setAngularVelocity(motorSpeed);
					wheel2.setAngularVelocity(motorSpeed);
					GAME_FINAL.isRunning = true;
					SoundAssets.playTouch();
				}
				// Brake stops both wheels' spin. isBrake also makes the next wheel-platform
				// contact zero their linear velocity.
				if (leftTouch.contains(touchPoint.x, touchPoint.y)) {
					wheel1.setAngularVelocity(0);
					wheel2.setAngularVelocity(0);
					isBrake = true;
					motorSpeed -= 0.1f;
					GAME_FINAL.isRunning = false;
					SoundAssets.stopTouch();
				}
				if (motorSpeed < -GAME_FINAL.speed) {
					motorSpeed = -GAME_FINAL.speed;
				}
			} else {
				// With no finger down the speed rises 0.2 per frame and may end slightly above
				// zero; for example, -0.1 becomes 0.1 and then stays.
				if (motorSpeed < 0) {
					motorSpeed += 0.2f;
				}
			}

			world.clearForces();

		}

		leftTouch.set(Pos_X, GAME_FINAL.POS_Y, 16, Game.ViewportHeight);
		rightTouch.set(Pos_X + 16, GAME_FINAL.POS_Y, 16, Game.ViewportHeight);
		cam.update();

		// A 2 by 2 area, 1 unit right of and 18 units above the HUD's bottom-left corner, over
		// where the pause button is drawn.
		pauseRect.set((cam.position.x - cam.viewportWidth / 2f) + 1,
				(cam.position.y - cam.viewportHeight / 2f) + 18, 2, 2);

		// Each frame changes width by 1.5 and height by 0.9375, keeping the 0.625 height-to-width
		// ratio. Zooming in then clamps both to the game viewport.
		if (isZoom) {
			if (camera.viewportWidth < width) {

				camera.viewportWidth += 1.5;
				camera.position.x = width / 2;
				camera.viewportHeight = (float) (camera.viewportHeight + .9375);
			}
		} else {
			if (camera.viewportWidth > Game.ViewportWidth) {
				camera.viewportWidth -= 1.5;
				camera.viewportHeight = (float) (camera.viewportHeight - .9375);
			}
			if (camera.viewportWidth < Game.ViewportWidth) {
				camera.viewportWidth = Game.ViewportWidth;
			}
			if (camera.viewportHeight < Game.ViewportHeight) {
				camera.viewportHeight = Game.ViewportHeight;
			}
		}

		checkGameOver();
	}

	/**
	 * Planes with isLeft go once x passes the viewport width. The others go once they are a full
	 * texture width left of zero.
	 */
	private void removeItems() {
		for (int i = 0; i < items.size(); i++) {
			Items it = items.get(i);
			if (it.isLeft) {
				if (it.pos.x > Game.ViewportWidth) {
					items.remove(i);
				}
			} else {
				if (it.pos.x < -getWidth(itemsTxt[it.type])) {
					items.remove(i);
				}
			}

		}
	}

	private void gameOver() {
		game.setScreen(new GameOver(game));
	}

	/**
	 * noOfPlay wraps to 0 on reaching timesPlay. One second after death, it counts a play and
	 * switches the state to Game_Over.
	 */
	private void checkGameOver() {
		if (GAME_FINAL.noOfPlay == GAME_FINAL.timesPlay) {
			GAME_FINAL.noOfPlay = 0;
		}
		if (isDead && System.currentTimeMillis() - time > 1000) {
			GAME_FINAL.noOfPlay += 1;
			time = System.currentTimeMillis();
			GAME_FINAL.Game_State = GAME_FINAL.Game_Over;
		}
	}

	/**
	 * The camera stays pinned at x = 16 until both it and the bike pass 16, then follows the
	 * bike's centre. The y floor of 10 is applied after camera.update, so it shows on the next
	 * update of the matrix.
	 */
	private void cameraMovement() {
		if (camera.position.x >= 16 && bikeBody.getPosition().x >= 16) {
			camera.position.x = bikeBody.getWorldCenter().x;
		} else {
			camera.position.x = 16;
		}
		camera.position.y = bikeBody.getWorldCenter().y;
		camera.update();

		if (camera.position.y < 10) {
			camera.position.y = 10;
		}

	}

	/**
	 * Reads the last contact pair. A wheel touching a platform restores normal gravity and bike
	 * density. The head touching a platform ends the run unless BIKE is ZOMBIE_BIKE. The pair is
	 * cleared every update, so each contact is acted on once.
	 */
	void collisionDetection() {
		// A wheel touching any scene body tagged "plats" counts as landing: gravity -15, bike
		// density 2, and st cleared.
		if (collide1 != null && collide2 != null) {

			if (collide1.getUserData() != null && collide2.getUserData() != null) {

				if ((collide1.getUserData().equals("wheel")
						&& collide2.getUserData().equals("plats"))
						|| (collide2.getUserData().equals("wheel") && collide1
								.getUserData().equals("plats"))) {
					scene.getWorld().setGravity(new Vector2(0, -15f));
					bikeBody.getFixtureList().get(0).setDensity(2);
					bikeBody.resetMassData();
					st = false;
					torque = -3;
					if (isBrake) {
						wheel1.setLinearVelocity(new Vector2(0, 0));
						wheel2.setLinearVelocity(new Vector2(0, 0));
					}

				}
			}
			// The head body has no user data, so it is matched by identity against the pair.
			if ((head.equals(collide1)
					&& collide2.getUserData().equals("plats") && !(collide2
						.equals("player") && collide1.equals("player")))
					|| (head.equals(collide2) && (collide1.getUserData()
							.equals("plats") && !(collide2.equals("player") && collide1
							.equals("player"))))) {
				if (GAME_FINAL.BIKE != GAME_FINAL.ZOMBIE_BIKE) {
					if (!isComplete) {
						isDead = true;
						SoundAssets.playExplo();
					}
					time = System.currentTimeMillis();
					// The bike body is destroyed even after completion, and later code checks for
					// the null.
					world.destroyBody(bikeBody);
					bikeBody = null;
				}
			}
		}

		collide1 = null;
		collide2 = null;
	}

	/**
	 * Android only, once started and not complete. Accelerometer Y beyond ±2 spins the bike and
	 * head; for example, 3.0 with torque1 2.1 gives an angular velocity of -2.1.
	 */
	private void setAccelo(final float torque1) {
		if ((Gdx.app.getType() == Application.ApplicationType.Android)
				&& bikeBody != null) {

			if (isStart && !isComplete) {

				if (Math.abs(Gdx.input.getAccelerometerY()) >= 2) {
					if (Gdx.input.getAccelerometerY() > 0) {

						angle = -torque1;

					} else {

						angle = torque1;

					}

					bikeBody.setAngularVelocity(angle);
					head.setAngularVelocity(angle);
				}
			}
		}
	}

	/**
	 * The head circle has near-zero density, so it hardly changes the bike's mass. Group index -1
	 * means it never collides with fixtures that share that negative group. It sits 0.5 above the
	 * player position and is welded at its own centre.
	 */
	private void createBody() {
		CircleShape wheelShape = new CircleShape();
		wheelShape.setRadius(radius);
		// fixture definition, give the shape to this
		FixtureDef wheelFixture = new FixtureDef();
		wheelFixture.density = 0.001f;
		wheelFixture.friction = 1f;
		wheelFixture.filter.groupIndex = -1;
		wheelFixture.shape = wheelShape;
		// body definition
		BodyDef def = new BodyDef();
		def.type = BodyDef.BodyType.DynamicBody;
		def.position.set(playerPos.x, playerPos.y + 0.5f);
		head = world.createBody(def);
		head.createFixture(wheelFixture);
		WeldJointDef weld = new WeldJointDef();
		weld.initialize(head, bikeBody, head.getWorldCenter());

		world.createJoint(weld);
	}

	// region render
	@Override
	public void render(float delta) {
		camera.update();

		// The delta argument is replaced with the graphics delta.
		delta = Gdx.graphics.getDeltaTime();

		// assetManager.update() returns true only when every queued asset is loaded, so nothing is
		// drawn until both atlases are ready. initGameAssets runs once.
		if (game.assetManager.update()) {
			if (!isInit) {
				initGameAssets();
			}
			game.batcher.setProjectionMatrix(camera.combined);
			game.batcher.begin();
			drawAssets();
			game.batcher.end();
		}

		if (delta > MAX_DELTA_TIME) {
			delta = MAX_DELTA_TIME;
		}
		// the accumulator is only drained; the world is stepped once per frame below
		mAccumulator += delta;
		while (mAccumulator >= mSecondsPerStep) {
			mAccumulator -= mSecondsPerStep;
		}

		// Image sprites go through the shared batcher and textured fixtures through polygonBatch,
		// both in world-camera space.
		if (isInit) {
			int i;
			if (spatials != null && spatials.size > 0) {
				game.batcher.setProjectionMatrix(camera.combined);
				game.batcher.begin();

				for (i = 0; i < spatials.size; i++) {
					spatials.get(i).render(game.batcher, 0);
				}

				game.batcher.end();
			}

			if (polySpatials != null && polySpatials.size > 0) {
				polygonBatch.setProjectionMatrix(camera.combined);
				polygonBatch.begin();
				for (i = 0; i < polySpatials.size; i++) {
					polySpatials.get(i).render(polygonBatch, 0);
				}

				polygonBatch.end();
			}

			game.batcher.setProjectionMatrix(camera.projection);
			polygonBatch.setProjectionMatrix(camera.projection);
			polygonBatch.setTransformMatrix(camera.view);

			polygonBatch.begin();
			polygonBatch.end();
		}

		// One world step per frame with the capped delta and 3 velocity and 3 position iterations,
		// only while the run is active.
		if (!GAME_FINAL.isPause && isStart && !isComplete && !isDead
				&& !gameOver) {
			scene.getWorld().step(delta, 3,
					3);
		}
		camera.update();

		if (!game.assetManager.update()) {
			game.batcher.setProjectionMatrix(game.fontCam.combined);
			game.batcher.begin();
			game.batcher.end();
			game.batcher.setProjectionMatrix(camera.combined);
		}
		if (game.assetManager.update()) {
			if (!isInit) {
				initGameAssets();
			}
			game.batcher.setProjectionMatrix(camera.combined);
			game.batcher.begin();

			if (GAME_FINAL.isPause) {
				render.pauseScreen();
			}
			// While complete, checkSumOfStar runs every frame and has Render draw the completion
			// screen.
			if (isComplete) {
				GAME_FINAL.isRunning = true;
				checkSumOfStar();
				GAME_FINAL.noOfPlay = 0;
			}
			cam.update();
			game.batcher.setProjectionMatrix(cam.combined);
			if (!isComplete) {
				// While zoomed out, the scale moves by 0.008 per frame between 0.5 and 1, which
				// takes about 63 frames in each direction.
				if (isZoom) {
					color = Color.ORANGE;
					if (isScale) {
						scale -= .008f;
						if (scale <= .5f) {
							isScale = false;
						}
					} else {
						scale += .008;
						if (scale >= 1) {
							isScale = true;
						}
					}
				} else {
					scale = 1;
					color = Color.WHITE;
					if (!GAME_FINAL.isPause)
						drawImage(pauseBtn, .7f, 17.95f, 0, 1);
				}

				game.batcher.setColor(color);

				game.batcher.setColor(Color.WHITE);
				// While paused, clockStart keeps moving to now, so the paused stretch is not counted
				// after resuming.
				if (GAME_FINAL.isPause) {
					stopTimer = System.currentTimeMillis() - stopTime;
					clockStart = System.currentTimeMillis();
				} else {
					// After any pause, time1 grows by per-frame differences. Before one, it is
					// recomputed as elapsed time since clockStart.
					if (stopTimer > 0) {
						System.out.println("");
						time1 += System.currentTimeMillis() - clockStart;
						clockStart = System.currentTimeMillis();
					} else {

						time1 = System.currentTimeMillis() - clockStart;
					}
				}
				// The timer shows seconds cut to 5 characters; for example, 12345 ms gives
				// "12.345", drawn as "12.34". Each digit's region index is its char code minus
				// '0'. The x step uses the width of the previous character's region.
				if (startTime >= 1 && !GAME_FINAL.isPause) {
					String str = String.valueOf(time1 / 1000f);
					if (str.length() < 5) {
						len = str.length();
					} else {
						len = 5;
					}
					for (int n = 0; n < len; n++) {
						if (str.charAt(n) == '.') {
							game.batcher.draw(
									num[10],
									26 + (((num[pos1].getRegionWidth()) / camera.viewportWidth) * n),
									18,
									num[10].getRegionWidth()
											/ camera.viewportWidth,
									bestTime.getRegionHeight()
											/ camera.viewportHeight);
							pos1 = 10;
						} else {
							pos1 = str.charAt(n) - 48;
							game.batcher.draw(
									num[pos1],
									26 + (((num[pos1].getRegionWidth()) / camera.viewportWidth) * n),
									18,
									num[pos1].getRegionWidth()
											/ camera.viewportWidth,
									bestTime.getRegionHeight()
											/ camera.viewportHeight);
							pos1 = str.charAt(n) - 48;
						}

					}
				}
			}

			// The screen switch happens inside the begin/end pair, and end still runs on this
			// batcher afterwards.
			if (isDead || gameOver) {
				gameOver();
			}
			game.batcher.end();
		}

	}

	/**
	 * Looks up every region after loading. The bike region comes from the selected bike, so BIKE 0
	 * uses "bike1".
	 */
	private void initGameAssets() {
		TextureAtlas gameplay = game.assetManager.get("assets/texture/pack",
				TextureAtlas.class);
		bike1 = gameplay.findRegion("bike" + (GAME_FINAL.BIKE + 1));
		wheel = gameplay.findRegion("tyre");
		road = gameplay.findRegion("rope");
		completeBg = gameplay.findRegion("completeBg");
		fillStar = gameplay.findRegion("star");
		blankStar = gameplay.findRegion("blankStar");
		menu = gameplay.findRegion("menu");
		retry = gameplay.findRegion("retry");
		nextBtn = gameplay.findRegion("next");
		gameOverBg = gameplay.findRegion("gameover");
		pauseBg = gameplay.findRegion("pauseBg");
		rateUsBtn = gameplay.findRegion("rateUs");

		pauseBtn = gameplay.findRegion("pause");

		playAgain = gameplay.findRegion("play");
		itemsTxt = new TextureAtlas.AtlasRegion[5];
		itemsTxtFlipped = new TextureAtlas.AtlasRegion[5];
		for (int i = 0; i < 4; i++) {
			flag[i] = gameplay.findRegion("fflag" + (i + 1));
		}
		for (int m = 0; m < 10; m++) {
			num[m] = gameplay.findRegion("" + m);
		}
		num[10] = gameplay.findRegion("ttl");
		urTime = gameplay.findRegion("urTime");
		bestTime = gameplay.findRegion("bestTime");
		pauseTxt = gameplay.findRegion("paisePaper");

		// Flag Animation
		flagAnim = new Animation(.1f, flag);
		flagAnim.setPlayMode(Animation.PlayMode.LOOP);
		TextureAtlas background = game.assetManager.get("assets/texture/packBg",
				TextureAtlas.class);

		bg = background.findRegion("blaybg");
		build = background.findRegion("buildings");

		for (int i = 0; i < 5; i++) {
			itemsTxt[i] = background.findRegion("plane" + (i + 1));
			// Each flipped plane is a copy of the region mirrored horizontally, so the original in
			// itemsTxt stays unflipped.
			itemsTxtFlipped[i] = new TextureAtlas.AtlasRegion(
					background.findRegion("plane" + (i + 1)));
			itemsTxtFlipped[i].flip(true, false);
		}

		isInit = true;

	}

	/**
	 * Adds up the stars of levels 0..23 once and divides by 12 with integer division; for example,
	 * a sum of 30 gives 2.
	 */
	private void checkSumOfStar() {
		ax = 0;
		while (ax < 24 && once) {
			ttlStar += GameSettings.getStar(ax);
			if (ax == 23) {
				ttlStar /= 12;
				once = false;
			}
			ax++;
		}

		render.render();
	}

	/**
	 * Each image becomes a SimpleSpatial bound to its body. The file path is prefixed with data/,
	 * and the angle is converted to degrees.
	 */
	private void createSpatialsFromRubeImages(RubeScene scene) {
		Array<RubeImage> images;

		images = scene.getImages();
		if (images != null && images.size > 0) {
			spatials = new Array<SimpleSpatial>();
			for (int i = 0; i < images.size; i++) {
				RubeImage image = images.get(i);
				mTmp.set(image.width, image.height);

				String textureFileName = "data/" + image.file;
				Texture texture = textureMap.get(textureFileName);
				if (texture == null) {
					texture = new Texture(textureFileName);
					textureMap.put(textureFileName, texture);
				}

				SimpleSpatial spatial = new SimpleSpatial(texture, image.flip,
						image.body, image.color, mTmp, image.center,
						image.angleInRads * MathUtils.radiansToDegrees);
				spatials.add(spatial);
			}
		}
	}

	/**
	 * Only fixtures with a TextureMask custom property are drawn. New textures repeat in both
	 * directions. Vertices are scaled by 32 and triangulated by ear clipping.
	 */
	private void createPolySpatialsFromRubeFixtures(RubeScene scene) {
		Array<Body> bodies;
		bodies = scene.getBodies();
		EarClippingTriangulator ect = new EarClippingTriangulator();
		if (bodies != null && bodies.size > 0) {
			polySpatials = new Array<PolySpatial>();
			Vector2 bodyPos = new Vector2();
			for (int i = 0; i < bodies.size; i++) {
				Body body = bodies.get(i);

				bodyPos.set(body.getPosition());
				Array<Fixture> fixtures = body.getFixtureList();
				if (fixtures != null && fixtures.size > 0) {
					for (int j = 0; j < fixtures.size; j++) {
						Fixture fixture = fixtures.get(j);
						String textureName = (String) scene.getCustom(fixture,
								"TextureMask", null);

						if (textureName != null) {
							String textureFileName = "data/" + textureName;
							Texture texture = textureMap.get(textureFileName);
							TextureRegion textureRegion;
							if (texture == null) {
								texture = new Texture(textureFileName);
								texture.setWrap(Texture.TextureWrap.Repeat,
										Texture.TextureWrap.Repeat);
								textureMap.put(textureFileName, texture);
								textureRegion = new TextureRegion(texture);
								textureRegionMap.put(texture, textureRegion);
							} else {
								textureRegion = textureRegionMap.get(texture);
							}

							if (fixture.getType() == Shape.Type.Polygon) {
								float[] triangleVertices;
								PolygonShape shape = (PolygonShape) fixture
										.getShape();
								int vertexCount = shape.getVertexCount();
								triangleVertices = new float[vertexCount * 2];
								int k;
								// static bodies are baked into world space,
								// other bodies keep vertices local to the body
								if (body.getType() == BodyDef.BodyType.StaticBody) {
									for (k = 0; k < vertexCount; k++) {
										shape.getVertex(k, mTmp);
										mTmp.rotate(body.getAngle()
												* MathUtils.radiansToDegrees);
										mTmp.add(bodyPos);
										triangleVertices[k * 2] = mTmp.x * 32f;
										triangleVertices[k * 2 + 1] = mTmp.y * 32f;
									}

									// indices are the triangle points -
									// triangulated from the polygon points
									@SuppressWarnings("null")
									short[] triangleIndices = ect.computeTriangles(
											triangleVertices).toArray();
									PolygonRegion polyReg = new PolygonRegion(
											textureRegion, triangleVertices,
											triangleIndices);

									PolySpatial polySpatial = new PolySpatial(
											polyReg, Color.WHITE);
									polySpatials.add(polySpatial);
								} else {
									for (k = 0; k < vertexCount; k++) {
										shape.getVertex(k, mTmp);
										triangleVertices[k * 2] = mTmp.x * 32f;
										triangleVertices[k * 2 + 1] = mTmp.y * 32f;
									}

									short[] triangleIndices = ect.computeTriangles(
											triangleVertices).toArray();
									PolygonRegion polyReg = new PolygonRegion(
											textureRegion, triangleVertices,
											triangleIndices);

									PolySpatial polySpatial = new PolySpatial(
											polyReg, body, Color.WHITE);
									polySpatials.add(polySpatial);

								}

							} else if (fixture.getType() == Shape.Type.Circle) {
								float[] triangleVertices;
								CircleShape shape = (CircleShape) fixture
										.getShape();
								float radius = shape.getRadius();
								// Circles become polygons with 12 vertices per unit of radius; for
								// example, radius 2 gives 24 points.
								int vertexCount = (int) (12 * radius);
								triangleVertices = new float[vertexCount * 2];
								int k;
								if (body.getType() == BodyDef.BodyType.StaticBody) {
									mTmp3.set(shape.getPosition());
									for (k = 0; k < vertexCount; k++) {
										mTmp.set(radius, 0);
										mTmp.rotate(360f * k / vertexCount);
										mTmp.rotate(body.getAngle()
												* MathUtils.radiansToDegrees);
										mTmp.add(mTmp3);
										mTmp.add(bodyPos);
										triangleVertices[k * 2] = mTmp.x * 32f;
										triangleVertices[k * 2 + 1] = mTmp.y * 32f;
									}

									// indices are the triangle points -
									// triangulated from the polygon points
									@SuppressWarnings("null")
									short[] triangleIndices = ect.computeTriangles(
											triangleVertices).toArray();
									PolygonRegion polyReg = new PolygonRegion(
											textureRegion, triangleVertices,
											triangleIndices);

									PolySpatial polySpatial = new PolySpatial(
											polyReg, Color.WHITE);
									polySpatials.add(polySpatial);
								} else {
									mTmp3.set(shape.getPosition());
									for (k = 0; k < vertexCount; k++) {
										mTmp.set(radius, 0);
										mTmp.rotate(360f * k / vertexCount);
										mTmp.add(mTmp3);
										triangleVertices[k * 2] = mTmp.x * 32f;
										triangleVertices[k * 2 + 1] = mTmp.y * 32f;
									}

									// indices are the triangle points -
									// triangulated from the polygon points
									short[] triangleIndices = ect.computeTriangles(
											triangleVertices).toArray();
									PolygonRegion polyReg = new PolygonRegion(
											textureRegion, triangleVertices,
											triangleIndices);

									PolySpatial polySpatial = new PolySpatial(
											polyReg, body, Color.WHITE);
									polySpatials.add(polySpatial);
								}

							}
						}
					}
				}
			}
		}
	}

	// endregion

	// region renderFunction
	private void drawAssets() {
		deltaTime += Gdx.graphics.getDeltaTime();

		cam.update();
		game.batcher.setProjectionMatrix(cam.combined);
		drawImage(bg, 0, 0, 0, 1);
		drawImage(build,0, 0, 0, 1);
		for (Items i : items) {
			i.update();
			if (i.isLeft) {
				drawImage(itemsTxt[i.type], i.pos.x, i.pos.y, i.angle, 1);
			} else {
				drawImage(itemsTxtFlipped[i.type], i.pos.x, i.pos.y, i.angle, 1);
			}
		}
		if (bikeBody != null) {
			cameraMovement();
		}
		camera.update();
		game.batcher.setProjectionMatrix(camera.combined);
		game.batcher.draw(flagAnim.getKeyFrame(deltaTime), targetPos.x,
				targetPos.y, getWidth(flag[0]), getHeight(flag[0]));

		// Wheels are drawn as squares of twice the bike radius, centred on the body and rotated
		// around their centre.
		game.batcher.draw(wheel,
				wheel1.getWorldCenter().x - bike.radius,
				wheel1.getWorldCenter().y - bike.radius, bike.radius,
				bike.radius, (bike.radius * 2), (bike.radius * 2), 1, 1, wheel1
						.getAngle() * MathUtils.radiansToDegrees);

		game.batcher.draw(wheel,
				wheel2.getWorldCenter().x - bike.radius,
				wheel2.getWorldCenter().y - bike.radius, bike.radius,
				bike.radius, (bike.radius * 2), (bike.radius * 2), 1, 1, wheel2
						.getAngle() * MathUtils.radiansToDegrees);
		if (bikeBody != null) {
			// The fast and ghost bikes use a 1.8 vertical offset and origin, the others 1.4.
			if (GAME_FINAL.BIKE == GAME_FINAL.GHOST_BIKE || GAME_FINAL.BIKE == GAME_FINAL.FAST_BIKE) {
				game.batcher.draw(bike1, bikeBody.getPosition().x - 1.5f,
						bikeBody.getPosition().y - 1.8f, 1.5f, 1.8f,
						getWidth(bike1), getHeight(bike1), 1, 1, bikeBody
								.getAngle() * MathUtils.radiansToDegrees);
			} else {

				game.batcher.draw(bike1, bikeBody.getPosition().x - 1.5f,
						bikeBody.getPosition().y - 1.4f, 1.5f, 1.4f,
						getWidth(bike1), getHeight(bike1), 1, 1, bikeBody
								.getAngle() * MathUtils.radiansToDegrees);
			}
		}

	}

	@Override
	public void dispose() {
		scene.clear();
		renderer.dispose();
		polygonBatch.dispose();
		for (Texture texture : textureMap.values()) {
			texture.dispose();
		}
		font.dispose();
		render.sr.dispose();
	}

	// endregion

	// endregion

	// region input
	@Override
	public boolean keyDown(int keycode) {

		return false;
	}

	@Override
	public boolean keyUp(int keycode) {

		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		mCamPos.set(screenX, screenY, 0);
		camera.unproject(mCamPos);

		return false;
	}

	/**
	 * Lifting any finger stops wheel1's spin, clears the brake and stops the touch sound. The tap
	 * is then tested in world-camera space against the pause-menu and completion buttons.
	 */
	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		wheel1.applyTorque(0, false);
		wheel2.applyTorque(0, false);
		wheel1.setAngularVelocity(0);
		isBrake = false;
		if (isStart) {
			GAME_FINAL.isRunning = false;
		}
		SoundAssets.stopTouch();
		// Camera touch

		camera.unproject(touchPoint.set(x, y, 0));
		if (GAME_FINAL.Game_State == GAME_FINAL.PLAY_SCREEN) {
			if (GAME_FINAL.isPause) {
				checkBounds();
			}
			if (isComplete) {
				if (render.levelRect.contains(touchPoint.x, touchPoint.y)) {
					GAME_FINAL.Game_State = GAME_FINAL.LEVEL_SCREEN;
					// An advertisement is shown only on the completion screen's level button.
					game.mainActivity.showAdvertisement();
					game.setScreen(new Level_Screen(game));
					SoundAssets.playClick();
					SoundAssets.stopTouch();
					GAME_FINAL.isRunning = true;
				} else if (render.replayRect.contains(touchPoint.x, touchPoint.y)) {
					GAME_FINAL.Game_State = GAME_FINAL.PLAY_SCREEN;
					game.setScreen(new GamePlay(game));
					SoundAssets.playClick();
					motorSpeed = 0;
					SoundAssets.stopTouch();
					GAME_FINAL.isRunning = true;
				} else if (render.nextRect.contains(touchPoint.x, touchPoint.y)) {
					motorSpeed = 0;
					GAME_FINAL.LevelNo++;
					if (GAME_FINAL.LevelNo > 15) {
						GAME_FINAL.LevelNo = 1;
					}
					SoundAssets.playClick();
					SoundAssets.stopTouch();
					GAME_FINAL.isRunning = true;
					// After the increment, LevelNo % 6 == 1 marks the first level of the next
					// world. For example, finishing level 6 gives 7, which goes to level select;
					// after 15 LevelNo wraps to 1 as on the level select. WorldNo is capped at 3.
					if (GAME_FINAL.LevelNo % 6 == 1) {
						GAME_FINAL.Game_State = GAME_FINAL.LEVEL_SCREEN;
						if (GAME_FINAL.WorldNo < 3) {
							GAME_FINAL.WorldNo++;
						}
						game.setScreen(new Level_Screen(game));
					} else {
						GAME_FINAL.Game_State = GAME_FINAL.PLAY_SCREEN;
						game.setScreen(new GamePlay(game));
						motorSpeed = 0;
					}
				}

			}
		}
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return true;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	/**
	 * Mouse-wheel zoom, with the zoom never set below 0.1.
	 */
	@Override
	public boolean scrolled(float amountX, float amountY) {
		camera.zoom += amountY * 0.3f;
		if (camera.zoom < 0.1f)
			camera.zoom = 0.1f;
		camera.update();

		return true;
	}

	/**
	 * The first touch seen by the gesture detector sets isStart.
	 */
	@Override
	public boolean touchDown(float x, float y, int pointer, int button) {
		if (!isStart) {
			isStart = true;
		}
		return false;
	}

	@Override
	public boolean tap(float x, float y, int count, int button) {

		return false;
	}

	@Override
	public boolean longPress(float x, float y) {
		return false;
	}

	@Override
	public boolean fling(float velocityX, float velocityY, int button) {
		return false;
	}

	/**
	 * In zoom-out mode, vertical panning moves the camera by 0.5 units per event, in the direction
	 * of deltaY.
	 */
	@Override
	public boolean pan(float x, float y, float deltaX, float deltaY) {
		if (isZoom) {
			if (deltaY < 0) {
				camera.position.y -= .5f;
			}
			if (deltaY > 0) {
				camera.position.y += .5f;
			}
		}
		return false;
	}

	@Override
	public boolean panStop(float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean zoom(float initialDistance, float distance) {
		return false;
	}

	@Override
	public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2,
			Vector2 pointer1, Vector2 pointer2) {
		return false;
	}

	@Override
	public void pinchStop() {
	}

	// endregion
}
