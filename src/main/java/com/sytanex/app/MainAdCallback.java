/*
 * An ad listener for MainActivity that adds no behavior: every callback is empty except
 * onAdOpened, which only calls the AdListener default.
 */
package com.sytanex.app;

class MainAdCallback extends com.google.android.gms.ads.AdListener {
    final MainActivity activity;

    MainAdCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdFailedToLoad(int i) {

    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
    }

    @Override
    public void onAdLeftApplication() {

    }

    @Override
    public void onAdClosed() {

    }
}
