/*
 * Ignores its argument and emits each seat status of the activity's journeyDetails in list order,
 * so each status can have its own request downstream. An empty list gives an empty stream.
 */
package com.sytanex.app;

import io.reactivex.Observable;

import com.sytanex.app.models.JourneyDetails;
import com.sytanex.app.models.SeatStatus;

class SeatListMapper implements io.reactivex.functions.Function<JourneyDetails, io.reactivex.ObservableSource<SeatStatus>>
{
    final SeatAvailabilityActivity activity;

    SeatListMapper(SeatAvailabilityActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public io.reactivex.ObservableSource<SeatStatus> apply(JourneyDetails journeyDetails)
            throws Exception
    {
        return Observable.fromIterable(activity.journeyDetails.getSeatStatuses());
    }

}
