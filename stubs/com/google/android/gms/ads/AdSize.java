// Stand-in for the ad network's class of this name: no ad network is reached here.
package com.google.android.gms.ads;

/**
 * A banner size. SMART_BANNER spans the screen's width.
 */
public class AdSize {
	public static final AdSize SMART_BANNER = new AdSize();

	private AdSize() {
	}
}
