package com.sytanex.app;

class RouteRefreshTask implements Runnable
{
    final RouteRefreshRunnable outer;

    RouteRefreshTask(RouteRefreshRunnable outer)
    {
        this.outer = outer;
    }

    @Override
    public void run()
    {
        // show the interstitial if it has loaded, then continue
        if (outer.activity.interstitialAd.isLoaded()) {
            outer.activity.interstitialAd.show();
        }
        // showInterstitial runs every time, whether or not interstitialAd.isLoaded() returned true.
        outer.activity.showInterstitial();
    }
}
