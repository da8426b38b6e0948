package com.sytanex.app;

/**
 * Ad callbacks for the track screen. All are empty except b(), which only calls the parent.
 */
class TrackTrainAdListener extends com.google.android.gms.ads.a_2
{
    final TrackTrainActivity activity;

    TrackTrainAdListener(TrackTrainActivity paramTrackTrainActivity)
    {
        activity = paramTrackTrainActivity;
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
