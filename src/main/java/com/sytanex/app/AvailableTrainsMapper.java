package com.sytanex.app;

import com.sytanex.app.models.AvailableTrain;

class AvailableTrainsMapper implements a.a.d.e<AvailableTrain, a.a.j<AvailableTrain>>
{
    final AvailableTrainsWithFareActivity activity;

    AvailableTrainsMapper(AvailableTrainsWithFareActivity paramAvailableTrainsWithFareActivity)
    {
        activity = paramAvailableTrainsWithFareActivity;
    }

    /**
     * Each train is replaced by the stream fetchFare returns for it. This mapper adds no logic of
     * its own.
     */
    @Override
    public a.a.j<AvailableTrain> a(AvailableTrain paramAvailableTrain)
            throws Exception
    {
        return activity.fetchFare(paramAvailableTrain);
    }
}
