/*
 * For one passenger, maps the booking status to a class code through the activity's mapStatusCode.
 * It then returns the activity's prediction request for that passenger and code as the next stream
 * to flatten.
 */
package com.sytanex.app;

import com.sytanex.app.models.Passenger;

class PnrPredictionFunction implements io.reactivex.functions.Function<Passenger, io.reactivex.ObservableSource<Passenger>> {
    final PnrStatusActivity activity;

    PnrPredictionFunction(PnrStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public io.reactivex.ObservableSource<Passenger> apply(final Passenger passengerStatus) throws Exception {

        String classCode = activity.mapStatusCode(passengerStatus.getBookingStatus());

        return activity.fetchPrediction(passengerStatus, classCode);

    }

}
