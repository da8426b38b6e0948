package com.sytanex.app;

import android.view.View;

class RouteDetailsAdListener extends com.google.android.gms.ads.AdListener
{
    final TrainRouteDetailsActivity activity;

    RouteDetailsAdListener(TrainRouteDetailsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded()
    {
    }

    @Override
    public void onAdFailedToLoad(int errorCode)
    {
    }

    @Override
    public void onAdOpened()
    {
        super.onAdOpened();
        // After the parent's onAdOpened(), the banner is hidden with View.GONE, so it no longer takes
        // layout space.
        activity.binding.adView.setVisibility(View.GONE);
    }

    @Override
    public void onAdLeftApplication()
    {
    }

    @Override
    public void onAdClosed()
    {
    }

}
