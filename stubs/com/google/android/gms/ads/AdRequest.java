// Stand-in for the ad network's class of this name: no ad network is reached here.
package com.google.android.gms.ads;

/**
 * An ad request. It carries nothing: the stand-in ad views serve no ad.
 */
public class AdRequest {
	private AdRequest() {
	}

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
