package com.sytanex.app;

class RouteRefreshTask implements Runnable
{
    final RouteRefreshRunnable outer;

    RouteRefreshTask(RouteRefreshRunnable paramRouteRefreshRunnable)
    {
        outer = paramRouteRefreshRunnable;
    }

    @Override
    public void run()
    {
        // show the interstitial if it has loaded, then continue
        if (outer.activity.interstitialAd.a()) {
            outer.activity.interstitialAd.b();
        }
        // refreshRoute runs every time, whether or not interstitialAd.a() returned true.
        outer.activity.refreshRoute();
    }
}
