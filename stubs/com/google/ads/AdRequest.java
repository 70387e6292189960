// Stand-in for the ad SDK: no ad service is reached here.
package com.google.ads;

/** A generic ad request; it carries nothing. */
public class AdRequest {
}
