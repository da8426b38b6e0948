package com.sytanex.app;

import com.sytanex.app.models.AvailableTrain;

class AvailableTrainsMapper implements io.reactivex.functions.Function<AvailableTrain, io.reactivex.ObservableSource<AvailableTrain>>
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
    public io.reactivex.ObservableSource<AvailableTrain> apply(AvailableTrain paramAvailableTrain)
            throws Exception
    {
        return activity.fetchFare(paramAvailableTrain);
    }
}
