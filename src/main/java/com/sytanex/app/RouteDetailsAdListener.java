package com.sytanex.app;

class RouteDetailsAdListener extends com.google.android.gms.ads.a_2
{
    final TrainRouteDetailsActivity activity;

    RouteDetailsAdListener(TrainRouteDetailsActivity paramTrainRouteDetailsActivity)
    {
        activity = paramTrainRouteDetailsActivity;
    }

    @Override
    public void a()
    {
    }

    @Override
    public void a(int errorCode)
    {
    }

    @Override
    public void b()
    {
        super.b();
        // After the parent's b(), the banner is hidden with View.GONE (8), so it no longer takes
        // layout space.
        activity.binding.adView.setVisibility(8);
    }

    @Override
    public void c()
    {
    }

    @Override
    public void d()
    {
    }

}
