/*
 * Preference screen activity that, on creation, loads its settings from the prefs XML resource.
 */
package talsaria.lwp.sunnytulips;

import android.os.Bundle;
import android.preference.PreferenceActivity;

public class Prefs extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.prefs);
	}
}
