// Stand-in for Google Mobile Ads' AdRequest: the ad service is not rebuilt here. No ad is ever
// requested from a network.
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
