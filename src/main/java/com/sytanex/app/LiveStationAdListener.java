package com.sytanex.app;

/**
 * Only onAdOpened() calls up to the superclass; onAdLoaded(), onAdFailedToLoad(int), onAdLeftApplication() and onAdClosed() do nothing.
 */
class LiveStationAdListener extends com.google.android.gms.ads.AdListener{
    final LiveStationActivity activity;
    LiveStationAdListener(LiveStationActivity activity){
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
    }

    @Override
    public void onAdFailedToLoad(int i) {

    }

    @Override
    public void onAdLeftApplication() {

    }

    @Override
    public void onAdClosed() {

    }
}
