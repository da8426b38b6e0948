/*
 * Maps each train to the observable returned by the activity's fetchFare. In a flatMap, each
 * train's fare request becomes its own inner stream, and their results are merged downstream.
 */
package com.sytanex.app;

import com.sytanex.app.models.AvailableTrain;

class AvailableTrainsMapper implements io.reactivex.functions.Function<AvailableTrain, io.reactivex.ObservableSource<AvailableTrain>>
{
    final AvailableTrainsWithFareActivity activity;

    AvailableTrainsMapper(AvailableTrainsWithFareActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public io.reactivex.ObservableSource<AvailableTrain> apply(AvailableTrain train)
            throws Exception
    {
        return activity.fetchFare(train);
    }
}
