package com.sytanex.app;

import com.sytanex.app.model.Passenger;

class PnrPredictionFunction implements a.a.d.e<Passenger, a.a.j<Passenger>> {
    final PnrStatusActivity activity;

    PnrPredictionFunction(PnrStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public a.a.j<Passenger> a(final Passenger passengerStatus) throws Exception {

        // The booking status is mapped to a class code before the prediction is fetched for this
        // passenger.
        String classCode = activity.mapStatusCode(passengerStatus.getBookingStatus());

        return activity.fetchPrediction(passengerStatus, classCode);

    }

}
