/*
 * Robolectric tests for MainActivity's buttons. Set opens the live wallpaper change screen for
 * this app's service and finishes; when that screen cannot be started, it falls back to the
 * wallpaper chooser with a hint toast, and when neither can be started, it shows the setup error
 * and stays open. Rate shows an AdColony interstitial, and Exit and Back both finish the activity.
 */
package talsaria.lwp.sunnytulips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void setStartsTheLiveWallpaperPickerWithThisService() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		activity.findViewById(R.id.buttonSet).performClick();

		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", started.getAction());
		assertEquals(new ComponentName(activity, LiveWallpaperService.class),
				started.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void setFallsBackToTheChooserThenToAnError() {
		Application app = RuntimeEnvironment.getApplication();
		// With activity checking on, Robolectric throws on startActivity when no installed
		// activity resolves the intent, so neither wallpaper screen can start here.
		shadowOf(app).checkActivities(true);
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);

		activity.findViewById(R.id.buttonSet).performClick();
		assertEquals(app.getString(R.string.setup_err), ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());

		// Registers an activity for the chooser action with the default category, which an
		// implicit startActivity needs to resolve.
		ComponentName chooser = new ComponentName("android", "Chooser");
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(chooser);
		IntentFilter filter = new IntentFilter("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(chooser, filter);
		activity.findViewById(R.id.buttonSet).performClick();
		assertEquals("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER", shadowOf(activity).getNextStartedActivity().getAction());
		assertEquals("Choose Sunny Tulips from the list", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void rateShowsTheRequestedInterstitial() {
		Robolectric.setupActivity(MainActivity.class).findViewById(R.id.buttonRate).performClick();

		// The AdColony classes used in these tests fill a request only for a configured zone and
		// log each shown interstitial, so this log shows that Rate requested and showed an ad for
		// that zone.
		assertTrue(ShadowLog.getLogsForTag("AdColony").stream().anyMatch(log -> log.type == Log.INFO
				&& log.msg.equals("interstitial shown for zone YOUR_ADCOLONY_ZONE_ID")));
	}

	@Test
	public void exitAndBackFinish() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		activity.findViewById(R.id.buttonExit).performClick();
		assertTrue(activity.isFinishing());

		activity = Robolectric.setupActivity(MainActivity.class);
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
