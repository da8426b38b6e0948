/*
 * Ignores the incoming response and emits the activity's trainList one train at a time, so a later
 * flatMap can handle each train separately. An empty list gives an empty stream.
 */
package com.sytanex.app;

import io.reactivex.Observable;

import com.sytanex.app.models.AvailableTrain;

class AvailableTrainsListMapper implements io.reactivex.functions.Function<com.google.gson.JsonObject, io.reactivex.ObservableSource<AvailableTrain>>
{
    final AvailableTrainsWithFareActivity activity;

    AvailableTrainsListMapper(AvailableTrainsWithFareActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public io.reactivex.ObservableSource<AvailableTrain> apply(com.google.gson.JsonObject response)
            throws Exception
    {
        return Observable.fromIterable(activity.trainList);
    }
}
