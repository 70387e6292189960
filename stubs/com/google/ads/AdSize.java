// Stand-in for the ad SDK: no ad service is reached here.
package com.google.ads;

/** The banner size an AdView asks for. */
public class AdSize {
	public static final AdSize BANNER = new AdSize();
}
