/*
 * Turns a PNR record into a stream that emits its passengers one by one, in list order.
 */
package com.sytanex.app;

import io.reactivex.Observable;

import com.sytanex.app.models.Passenger;
import com.sytanex.app.models.PnrData;

class PnrStatusListFunction implements io.reactivex.functions.Function<PnrData, io.reactivex.ObservableSource<Passenger>> {
    final PnrStatusActivity activity;

    PnrStatusListFunction(PnrStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public io.reactivex.ObservableSource<Passenger> apply(PnrData pnrData) throws Exception {
        // The passengers come from activity.pnrData; the pnrData argument is not read.
        return Observable.fromIterable(activity.pnrData.getPassengers());
    }
}
