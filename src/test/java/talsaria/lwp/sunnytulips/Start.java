/*
 * Prints the main screen's button labels and each preference's key and title. It then starts the
 * wallpaper service at its own screenWidth by screenHeight, runs five seconds of frames, and
 * prints each scene layer's class, zIndex, position and child count, along with the background
 * size and camera centre. It asserts nothing, so the printed lines are its whole result.
 */
package talsaria.lwp.sunnytulips;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceScreen;
import android.service.wallpaper.WallpaperService;
import android.view.ViewGroup;
import android.widget.Button;

import java.time.Duration;

import org.andengine.engine.camera.SmoothCamera;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The start (mvn test -Dtest=Start): opens the app under Robolectric as a device would and prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() {
		// Sets the device clock to the host's current time, as AppTest's reset does.
		SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
		// The Set button's parent is taken as the container of all the buttons, and every child is
		// cast to Button, so any other kind of view there would throw ClassCastException.
		ViewGroup buttons = (ViewGroup) Robolectric.setupActivity(MainActivity.class).findViewById(R.id.buttonSet).getParent();
		for (int i = 0; i < buttons.getChildCount(); i++)
			System.out.println("MainActivity button: " + ((Button) buttons.getChildAt(i)).getText());

		PreferenceScreen prefs = Robolectric.setupActivity(Prefs.class).getPreferenceScreen();
		for (int i = 0; i < prefs.getPreferenceCount(); i++)
			System.out.println("Prefs setting: " + prefs.getPreference(i).getKey() + " \"" + prefs.getPreference(i).getTitle() + "\"");

		LiveWallpaperService service = Robolectric.setupService(LiveWallpaperService.class);
		WallpaperService.Engine engine = service.onCreateEngine();
		engine.onSurfaceCreated(null);
		// The service's own screen size fields are used, not fixed numbers.
		engine.onSurfaceChanged(null, 0, service.screenWidth, service.screenHeight);
		engine.onVisibilityChanged(true);
		// Five seconds of looper time let the particle systems spawn before the counts are
		// printed.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

		// mScene and mCamera are private, so they are read by reflection.
		Scene scene = ReflectionHelpers.getField(service, "mScene");
		for (int i = 0; i < scene.getChildCount(); i++) {
			IEntity entity = scene.getChildByIndex(i);
			System.out.println("Scene: " + entity.getClass().getSimpleName() + " zIndex " + entity.getZIndex() + " at ("
					+ entity.getX() + ", " + entity.getY() + "), " + entity.getChildCount() + " particles");
		}
		SmoothCamera camera = ReflectionHelpers.getField(service, "mCamera");
		System.out.println("Background " + service.spriteBack.getWidth() + "x" + service.spriteBack.getHeight() + ", camera at ("
				+ camera.getCenterX() + ", " + camera.getCenterY() + ") on a " + service.screenWidth + "x" + service.screenHeight + " screen");
	}
}
