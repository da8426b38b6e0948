package com.sytanex.app;

/**
 * Overrides only onAdLoaded(), with an empty body. Other callbacks keep the parent's behaviour.
 */
class RouteAdListener extends com.google.android.gms.ads.AdListener
{
    final TrainRouteDetailsActivity activity;

    RouteAdListener(TrainRouteDetailsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
    }

}
