/*
 * Robolectric tests that run LiveWallpaperService through its wallpaper engine on a 320 by 470
 * surface, advancing the main looper's clock to drive frames. They check the scene's three layers
 * and the camera, particles spawning while the wallpaper is visible but not while hidden, the tap
 * sound limit, double tap opening Prefs, camera panning on drags, shine particles at a touch,
 * rebuilding on a background change or a new surface size, and counting home screens from offsets.
 * State is read through the service's fields, and mScene and mCamera are read by reflection.
 */
package talsaria.lwp.sunnytulips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import com.torvinor.ParticleShine;
import com.torvinor.ParticleSunRays;

import java.time.Duration;
import java.util.List;

import org.andengine.engine.camera.SmoothCamera;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperServiceTest {

	final Application app = RuntimeEnvironment.getApplication();
	final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
	LiveWallpaperService service;
	WallpaperService.Engine engine;
	Scene scene;
	SmoothCamera camera;

	@Before
	public void startWallpaper() {
		// AppTest's reset clears App's statics, so settings or timestamps from an earlier test do
		// not carry over.
		new AppTest().resetApp();
		service = Robolectric.setupService(LiveWallpaperService.class);
		engine = service.onCreateEngine();
		engine.onSurfaceCreated(null);
		engine.onSurfaceChanged(null, 0, 320, 470);
		engine.onVisibilityChanged(true);
		// One second of looper time lets the engine's ticks run before mScene and mCamera are
		// read.
		frames(1000);
		scene = ReflectionHelpers.getField(service, "mScene");
		camera = ReflectionHelpers.getField(service, "mCamera");
	}

	/**
	 * The main looper's clock moves forward by the given time, and each tick posted in that span
	 * runs; with a 16 ms tick, 1000 ms gives about 62 frames.
	 */
	static void frames(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/**
	 * Every touch is at y = 200, stamped with the current uptime.
	 */
	void touch(int action, float x) {
		engine.onTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, 200, 0));
	}

	/**
	 * Counts the play calls recorded by Robolectric's SoundPool shadow in its private playedSounds
	 * list.
	 */
	int soundsPlayed() {
		return ReflectionHelpers.<List<?>>getField(shadowOf(service.getSoundManager().getSoundPool()), "playedSounds").size();
	}

	@Test
	public void startBuildsTheSceneAndRunsItsFrames() {
		assertEquals(3, scene.getChildCount());
		assertEquals(service.spriteBack, scene.getChildByIndex(0));
		assertEquals(470, service.spriteBack.getHeight(), 0.01f);
		assertTrue(scene.getChildByIndex(1) instanceof ParticleSunRays);
		assertTrue(scene.getChildByIndex(2) instanceof ParticleShine);
		// The camera centre (160, 235) is half the 320 by 470 surface.
		assertEquals(160, camera.getCenterX(), 0.01f);
		assertEquals(235, camera.getCenterY(), 0.01f);

		int shines = service.particleShine.getChildCount();
		frames(5000);
		assertTrue(service.particleSunRays.getChildCount() > 0);
		assertTrue(service.particleShine.getChildCount() > shines);

		// While hidden, the shine particle count stays the same over five seconds.
		engine.onVisibilityChanged(false);
		shines = service.particleShine.getChildCount();
		frames(5000);
		assertEquals(shines, service.particleShine.getChildCount());
	}

	@Test
	public void tapPlaysTheSoundAtMostOnceInTenSecondsAndNotWhenOff() {
		touch(MotionEvent.ACTION_DOWN, 10);
		frames(9000);
		// A tap 9 s after a sound plays nothing; the next tap, 10 s after the first sound, plays.
		// The wait is therefore counted from the last sound played, not from the last tap.
		touch(MotionEvent.ACTION_DOWN, 10);
		assertEquals(1, soundsPlayed());
		frames(1000);
		touch(MotionEvent.ACTION_DOWN, 10);
		assertEquals(2, soundsPlayed());

		// Ten seconds also covers the five-second options reload, so the switched-off sound
		// setting is in effect.
		prefs.edit().putBoolean("playSound", false).commit();
		frames(10000);
		touch(MotionEvent.ACTION_DOWN, 10);
		assertEquals(2, soundsPlayed());
	}

	@Test
	public void doubleTapOpensPrefsUnlessTurnedOff() {
		touch(MotionEvent.ACTION_DOWN, 10);
		frames(300);
		// Taps 300 ms apart are not a double tap; the next tap, 200 ms later, is, and it starts
		// Prefs.
		touch(MotionEvent.ACTION_DOWN, 10);
		assertNull(shadowOf(app).getNextStartedActivity());
		frames(200);
		touch(MotionEvent.ACTION_DOWN, 10);
		assertEquals(Prefs.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

		prefs.edit().putBoolean("prfDoubleTap", false).commit();
		// Five seconds let the options reload pick up the switched-off double tap before the two
		// taps 200 ms apart.
		frames(5000);
		touch(MotionEvent.ACTION_DOWN, 10);
		frames(200);
		touch(MotionEvent.ACTION_DOWN, 10);
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void dragPansTheCameraBy75WithinTheBackground() {
		touch(MotionEvent.ACTION_DOWN, 300);
		// A 5 px move leaves the camera still, while 100 px from the touch-down point moves the
		// centre from 160 to 235, that is 75, opposite the finger.
		touch(MotionEvent.ACTION_MOVE, 295);
		assertEquals(160, camera.getCenterX(), 0.01f);
		touch(MotionEvent.ACTION_MOVE, 200);
		assertEquals(235, camera.getCenterX(), 0.01f);
		touch(MotionEvent.ACTION_MOVE, 100);
		// Dragging further stops the camera where its right half-width of 160 meets the
		// background's right edge. Moving the finger back 100 then brings the centre 75 to the
		// left, and y never changes.
		touch(MotionEvent.ACTION_MOVE, 0);
		float rightEdge = service.spriteBack.getX() + service.spriteBack.getWidth() / 2;
		assertEquals(rightEdge - 160, camera.getCenterX(), 0.01f);
		touch(MotionEvent.ACTION_MOVE, 100);
		assertEquals(rightEdge - 235, camera.getCenterX(), 0.01f);
		assertEquals(235, camera.getCenterY(), 0.01f);
	}

	@Test
	public void touchStartsShineParticlesAtTheTouchedPointFor300ms() {
		touch(MotionEvent.ACTION_DOWN, 100);
		frames(100);
		IEntity newest = service.particleShine.getChildByIndex(service.particleShine.getChildCount() - 1);
		// A touch at screen y 200 maps to scene y 470 - 200 = 270, since the scene's y runs
		// upward.
		assertEquals(100, newest.getX(), 0.01f);
		assertEquals(470 - 200, newest.getY(), 0.01f);

		// 500 ms after the touch, past its 300 ms, new particles come from x = -1000, off screen.
		frames(400);
		newest = service.particleShine.getChildByIndex(service.particleShine.getChildCount() - 1);
		assertEquals(-1000, newest.getX(), 0.01f);
	}

	@Test
	public void backgroundSettingReloadsTheSpritesWithinFiveSeconds() {
		IEntity back = service.spriteBack;
		prefs.edit().putString("prfBkg", "1").commit();
		// The 1000 ms from setup plus 4100 ms passes the five-second options reload, so the new
		// background is loaded; the count staying at 3 shows the old layers were replaced, not
		// added to.
		frames(4100);

		assertEquals(1, service.prfBkg);
		assertNotSame(back, service.spriteBack);
		assertEquals(3, scene.getChildCount());
	}

	@Test
	public void surfaceOfAnotherSizeRebuildsTheSpritesForIt() {
		IEntity back = service.spriteBack;
		// The rotated 470 by 320 surface gives a background 320 high and a camera centre of (235,
		// 160).
		engine.onSurfaceChanged(null, 0, 470, 320);

		assertNotSame(back, service.spriteBack);
		assertEquals(320, service.spriteBack.getHeight(), 0.01f);
		assertEquals(235, camera.getCenterX(), 0.01f);
		assertEquals(160, camera.getCenterY(), 0.01f);
	}

	@Test
	public void offsetsCountTheHomeScreens() {
		// An x step of 0.25 gives 1 / 0.25 + 1 = 5 screens, and an offset of 0.5 is 0.5 / 0.25 =
		// screen 2, counting from zero.
		engine.onOffsetsChanged(0.5f, 0, 0.25f, 0, -480, 0);

		assertEquals(5, service.homeScreensCount);
		assertEquals(2, service.currentScreen);
	}
}
