package com.sytanex.app;

/**
 * Ad callbacks for the availability screen. Only onAdOpened() has a body, and it just calls the parent.
 */
class SeatAvailabilityAdListener extends com.google.android.gms.ads.AdListener
{
    final SeatAvailabilityActivity activity;

    SeatAvailabilityAdListener(SeatAvailabilityActivity activity)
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
