/*
 * An ad listener for MainActivity whose only override, onAdLoaded, does nothing.
 */
package com.sytanex.app;

class MainAdListener extends com.google.android.gms.ads.AdListener {
    final MainActivity activity;

    MainAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {

    }
}
