package com.sytanex.app.dashboard;

import android.view.View;

/**
 * The ad view is shown from onAdLoaded() and set to GONE from onAdFailedToLoad(int), so the layout leaves no blank space
 * in that case.
 */
class DashboardAdListener extends com.google.android.gms.ads.AdListener {

    final DashboardFragment fragment;

    DashboardAdListener(DashboardFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onAdLoaded() {
        fragment.binding.adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int i) {
        fragment.binding.adView.setVisibility(View.GONE);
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
