// Stand-in for the Google Mobile Ads SDK's AdListener: the callbacks the app overrides, all empty.
// The stand-in ads never load, so nothing calls them.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
