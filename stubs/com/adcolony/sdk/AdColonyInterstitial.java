/* Stand-in for the AdColony ad SDK's interstitial: showing it only logs that it is shown. */
package com.adcolony.sdk;

import android.util.Log;

public class AdColonyInterstitial {
	private final String mZoneID;

	AdColonyInterstitial(String pZoneID) {
		mZoneID = pZoneID;
	}

	public boolean show() {
		Log.i("AdColony", "interstitial shown for zone " + mZoneID);
		return true;
	}
}
