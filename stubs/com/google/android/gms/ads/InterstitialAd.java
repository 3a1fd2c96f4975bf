// Stand-in for Google Mobile Ads' InterstitialAd: the ad service is not rebuilt here. No ad ever
// loads, so isLoaded() is false and show() shows nothing; the players run without it.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
	}

	public void loadAd(AdRequest adRequest) {
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
