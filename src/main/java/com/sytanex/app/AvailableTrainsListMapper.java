package com.sytanex.app;

import a.a.f_2;

import com.sytanex.app.models.AvailableTrain;

class AvailableTrainsListMapper implements a.a.d.e<com.google.a.y, a.a.j<AvailableTrain>>
{
    final AvailableTrainsWithFareActivity activity;

    AvailableTrainsListMapper(AvailableTrainsWithFareActivity paramAvailableTrainsWithFareActivity)
    {
        activity = paramAvailableTrainsWithFareActivity;
    }

    /**
     * The response is ignored. The stream is built from activity.trainList, which must be filled
     * before this runs.
     */
    @Override
    public a.a.j<AvailableTrain> a(com.google.a.y response)
            throws Exception
    {
        return f_2.a(activity.trainList);
    }
}
