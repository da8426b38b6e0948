package com.sytanex.app;

/**
 * Ad callbacks for the trains-with-fare screen. Only b() has a body, and it only calls the parent.
 */
class AvailableTrainsAdListener extends com.google.android.gms.ads.a_2
{
    final AvailableTrainsWithFareActivity activity;

    AvailableTrainsAdListener(AvailableTrainsWithFareActivity paramAvailableTrainsWithFareActivity)
    {
        activity = paramAvailableTrainsWithFareActivity;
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
