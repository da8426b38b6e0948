package com.sytanex.app;

/**
 * Of the five overrides, only onAdOpened() reaches the superclass; the other four do nothing.
 */
class FindTrainAdListener extends com.google.android.gms.ads.AdListener {

    final FindTrainActivity activity;

    FindTrainAdListener(FindTrainActivity activity){
        this.activity=activity;
    }
    @Override
    public void onAdOpened() {
        super.onAdOpened();
    }

    @Override
    public void onAdFailedToLoad(int i) {

    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdLeftApplication() {

    }

    @Override
    public void onAdClosed() {

    }
}
