/*
 * Process-wide settings kept in static fields and read from the default SharedPreferences: a
 * throttled loader for the wallpaper options, opt-in flags stored by name, and a run counter
 * written at most once per process. Callers read playSound, prfBkg and prfDoubleTap after
 * getCommonOptions has run. Whichever method needs sharedPref first creates it.
 */
package talsaria.lwp.sunnytulips;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ParseException;
import android.preference.PreferenceManager;

public class App extends Application {

	static final long MIN_BEFORE_LOAD_INTERVAL = 5000; // в этом времи не будем
														// загружать настройки еще
														// раз

	public static boolean onStartRunInThisApp = false;
	public static boolean wasWriteCount = false;
	public static SharedPreferences sharedPref = null;

	public static boolean prfDoubleTap = true;
	public static int prfBkg = 0;

	/**
	 * An unknown name returns false; writeOptIn only ever stores true, so once a flag is set it
	 * stays set.
	 */
	public static boolean checkIsOptIn(Context ctx, String adv_name) {
		if (sharedPref == null)
			sharedPref = PreferenceManager.getDefaultSharedPreferences(ctx);

		return sharedPref.getBoolean(adv_name, false);
	}

	public static void writeOptIn(Context ctx, String adv_name) {
		if (sharedPref == null)
			sharedPref = PreferenceManager.getDefaultSharedPreferences(ctx);

		SharedPreferences.Editor sharedPrefsEditor = sharedPref.edit();
		sharedPrefsEditor.putBoolean(adv_name, true);

		sharedPrefsEditor.commit();
	}

	// ///////////////////////////////////////////////////////////
	public static long lastPrefsLoad = 0;
	public static boolean playSound = true;

	public static void getCommonOptions(Context ctx) {

		long realInterval = System.currentTimeMillis() - lastPrefsLoad;

		// lastPrefsLoad starts at 0, so the first call always reads; after a load at time T, calls
		// before T + 5000 ms return without touching preferences.
		if (realInterval >= MIN_BEFORE_LOAD_INTERVAL) {

			if (sharedPref == null)
				sharedPref = PreferenceManager.getDefaultSharedPreferences(ctx);

			lastPrefsLoad = System.currentTimeMillis();

			playSound = sharedPref.getBoolean("playSound", true);
			prfBkg = getListPrefToInt("prfBkg", 0);
			prfDoubleTap = sharedPref.getBoolean("prfDoubleTap", true);

		}
	}

	private static int getListPrefToInt(String opName, int def) {

		int res = def;

		// List preferences store their values as strings, so the default is passed as text and
		// parsed back to int.
		String _tmp = sharedPref.getString(opName, Integer.toString(def));

		try {
			res = Integer.parseInt(_tmp);
		} catch (ParseException pe) {
		}

		return res;
	}

	// //////////////////////////////////////////////////////////
	public static void OnStart(Context ctx) {
		if (!onStartRunInThisApp) {

			try {
				ctx.getApplicationContext();
			} catch (Exception e) {

			}

			onStartRunInThisApp = true;
		}
	}

	public static boolean isSecondRun(Context ctx) {

		SharedPreferences p = PreferenceManager
				.getDefaultSharedPreferences(ctx);

		int res = p.getInt("prfRunCount", 0);

		return (res > 0);
	}

	public static boolean WriteRunCount(Context ctx) {

		boolean isRunFirst = false;
		// Only the first call in a process increments prfRunCount; later calls return false
		// without reading it.
		if (!wasWriteCount) {

			SharedPreferences p = PreferenceManager
					.getDefaultSharedPreferences(ctx);
			int res = p.getInt("prfRunCount", 0);

			SharedPreferences.Editor ed = p.edit();

			ed.putInt("prfRunCount", res + 1);
			ed.commit();

			wasWriteCount = true;

			// true when the stored count was already positive before this increment, so false on
			// the very first run.
			isRunFirst = (res > 0);

		}
		return isRunFirst;

	}
	// //////////////////////////////////////////////////////////

	public static final long pauseBetweenPlaying = 10000;
	/**
	 * Together with pauseBetweenPlaying, this keeps sounds at least 10 seconds apart across the
	 * whole process.
	 */
	public static long lastPlayingSound = 0;

}
