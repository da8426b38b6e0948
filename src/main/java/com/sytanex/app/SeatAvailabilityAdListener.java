package com.sytanex.app;

/**
 * Ad callbacks for the availability screen. Only b() has a body, and it just calls the parent.
 */
class SeatAvailabilityAdListener extends com.google.android.gms.ads.a_2
{
    final SeatAvailabilityActivity activity;

    SeatAvailabilityAdListener(SeatAvailabilityActivity paramSeatAvailabilityActivity)
    {
        activity = paramSeatAvailabilityActivity;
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
