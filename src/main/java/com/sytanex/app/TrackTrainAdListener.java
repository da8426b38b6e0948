package com.sytanex.app;

/**
 * Ad callbacks for the track screen. All are empty except onAdOpened(), which only calls the parent.
 */
class TrackTrainAdListener extends com.google.android.gms.ads.AdListener
{
    final TrackTrainActivity activity;

    TrackTrainAdListener(TrackTrainActivity activity)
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
