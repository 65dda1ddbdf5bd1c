// Stand-in for the ad network's class of this name: no ad network is reached here.
package com.google.android.gms.ads;

/**
 * Callbacks of an ad's loading. The stand-in ads never load, so neither is called.
 */
public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
