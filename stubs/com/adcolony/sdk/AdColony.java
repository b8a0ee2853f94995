/* Stand-in for the AdColony ad SDK: an ad service is not rebuilt. It fills a request for a configured zone at once. */
package com.adcolony.sdk;

import android.app.Activity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class AdColony {
	private static final Set<String> sZoneIDs = new HashSet<String>();

	public static boolean configure(Activity pActivity, String pAppID, String... pZoneIDs) {
		sZoneIDs.addAll(Arrays.asList(pZoneIDs));
		return true;
	}

	public static boolean requestInterstitial(String pZoneID, AdColonyInterstitialListener pListener) {
		if (!sZoneIDs.contains(pZoneID))
			return false;
		// Fills at once, unlike the asynchronous SDK.
		pListener.onRequestFilled(new AdColonyInterstitial(pZoneID));
		return true;
	}
}
