package com.sytanex.app;

/**
 * Overrides only a(), with an empty body. Other callbacks keep the parent's behaviour.
 */
class RouteAdListener extends com.google.android.gms.ads.a_2
{
    final TrainRouteDetailsActivity activity;

    RouteAdListener(TrainRouteDetailsActivity paramTrainRouteDetailsActivity)
    {
        activity = paramTrainRouteDetailsActivity;
    }

    @Override
    public void a() {
    }

}
