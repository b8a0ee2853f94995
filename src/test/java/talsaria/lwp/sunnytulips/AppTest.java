/*
 * Robolectric tests for App's static settings cache and run bookkeeping: the Prefs screen writes
 * the keys that getCommonOptions reads, a reload happens only once five seconds have passed since
 * the last one, OnStart marks that it ran, the run count is written once per process, and opt-ins
 * persist.
 */
package talsaria.lwp.sunnytulips;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	final Application app = RuntimeEnvironment.getApplication();

	/** App keeps its state in statics, which outlive a test in Robolectric's sandbox; the clock is set to now, as on a device. */
	@Before
	public void resetApp() {
		SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
		App.sharedPref = null;
		App.lastPrefsLoad = 0;
		App.lastPlayingSound = 0;
		App.playSound = true;
		App.prfDoubleTap = true;
		App.prfBkg = 0;
		App.wasWriteCount = false;
		App.onStartRunInThisApp = false;
	}

	@Test
	public void prefsSavesWhatGetCommonOptionsReadsAtMostOnceInFiveSeconds() {
		PreferenceScreen screen = Robolectric.setupActivity(Prefs.class).getPreferenceScreen();
		// The screen holds three preferences, and the background list offers the values "0" and
		// "1".
		assertEquals(3, screen.getPreferenceCount());
		ListPreference background = (ListPreference) screen.findPreference("prfBkg");
		assertArrayEquals(new CharSequence[] { "0", "1" }, background.getEntryValues());

		// The first load reads the defaults: sound on, double tap on, background 0.
		App.getCommonOptions(app);
		assertTrue(App.playSound && App.prfDoubleTap);
		assertEquals(0, App.prfBkg);

		background.setValue("1");
		((CheckBoxPreference) screen.findPreference("playSound")).setChecked(false);
		((CheckBoxPreference) screen.findPreference("prfDoubleTap")).setChecked(false);
		// 4.9 s after the first load, the cached background 0 is kept, though the list now holds
		// 1.
		SystemClock.sleep(4900);
		App.getCommonOptions(app);
		assertEquals(0, App.prfBkg);

		// At 5.0 s the options reload and pick up background 1 and both unchecked boxes.
		SystemClock.sleep(100);
		App.getCommonOptions(app);
		assertEquals(1, App.prfBkg);
		assertFalse(App.playSound || App.prfDoubleTap);
	}

	@Test
	public void runCountIsWrittenOncePerProcessAndOptInsAreKept() {
		App.OnStart(app);
		assertTrue(App.onStartRunInThisApp);

		// Before any write there is no second run; the first write returns false, after which
		// isSecondRun is true.
		assertFalse(App.isSecondRun(app));
		assertFalse(App.WriteRunCount(app));
		assertTrue(App.isSecondRun(app));
		// A second write in the same process returns false because wasWriteCount is set; clearing
		// it lets the write happen again, and this time it returns true.
		assertFalse(App.WriteRunCount(app));
		App.wasWriteCount = false;
		assertTrue(App.WriteRunCount(app));

		// An opt-in is stored under its name and reads back true once written.
		assertFalse(App.checkIsOptIn(app, "adcolony"));
		App.writeOptIn(app, "adcolony");
		assertTrue(App.checkIsOptIn(app, "adcolony"));
	}
}
