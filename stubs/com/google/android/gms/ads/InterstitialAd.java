// Stand-in for the ad network's full-screen ad: no ad network is reached here.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A full-screen ad that never loads, so it is never shown and its listener is never called.
 */
public class InterstitialAd {
	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
	}

	public void loadAd(AdRequest request) {
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
