/* Stand-in for the AdColony ad SDK's interstitial listener. */
package com.adcolony.sdk;

public interface AdColonyInterstitialListener {
	void onRequestFilled(AdColonyInterstitial pInterstitial);
}
