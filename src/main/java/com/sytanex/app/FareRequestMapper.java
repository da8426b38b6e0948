/*
 * For each seat status, classifies its status text with classifyStatus. It then hands the status
 * and that code to resolvePrediction, whose observable becomes that status's inner stream.
 */
package com.sytanex.app;

import com.sytanex.app.models.SeatStatus;

class FareRequestMapper implements io.reactivex.functions.Function<SeatStatus, io.reactivex.ObservableSource<SeatStatus>>
{
    final SeatAvailabilityActivity activity;

    FareRequestMapper(SeatAvailabilityActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public io.reactivex.ObservableSource<SeatStatus> apply(SeatStatus seatStatus)
            throws Exception
    {
        String statusCode = activity.classifyStatus(seatStatus.getStatus());
        return activity.resolvePrediction(seatStatus, statusCode);
    }
}
