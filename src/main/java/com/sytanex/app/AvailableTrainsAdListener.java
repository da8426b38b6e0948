package com.sytanex.app;

/**
 * Ad callbacks for the trains-with-fare screen. Only onAdOpened() has a body, and it only calls the parent.
 */
class AvailableTrainsAdListener extends com.google.android.gms.ads.AdListener
{
    final AvailableTrainsWithFareActivity activity;

    AvailableTrainsAdListener(AvailableTrainsWithFareActivity activity)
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
