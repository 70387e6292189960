// Stand-in for the ad SDK: no ad service is reached here.
package com.google.ads;

import android.app.Activity;
import android.view.View;

/** A plain, empty view where the banner would be; it loads and shows no ad. */
public class AdView extends View {
	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
	}

	public void loadAd(AdRequest request) {
	}

	public void destroy() {
	}
}
