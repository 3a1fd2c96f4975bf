// Stand-in for Google Mobile Ads' AdListener: the callbacks the players override. The stand-in
// InterstitialAd never calls them, since no ad ever loads.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
