package com.sytanex.app;

import com.sytanex.app.models.SeatStatus;

class FareRequestMapper implements io.reactivex.functions.Function<SeatStatus, io.reactivex.ObservableSource<SeatStatus>>
{
    final SeatAvailabilityActivity activity;

    FareRequestMapper(SeatAvailabilityActivity paramSeatAvailabilityActivity)
    {
        activity = paramSeatAvailabilityActivity;
    }

    /**
     * Classifies the status text first, then lets resolvePrediction build the follow-up stream
     * from the status and that classification.
     */
    @Override
    public io.reactivex.ObservableSource<SeatStatus> apply(SeatStatus paramSeatStatus)
            throws Exception
    {
        String str = activity.classifyStatus(paramSeatStatus.getStatus());
        return activity.resolvePrediction(paramSeatStatus, str);
    }
}
