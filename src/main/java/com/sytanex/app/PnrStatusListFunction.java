package com.sytanex.app;

import a.a.f_2;

import com.sytanex.app.model.Passenger;
import com.sytanex.app.model.PnrData;

class PnrStatusListFunction implements a.a.d.e<PnrData, a.a.j<Passenger>> {
    final PnrStatusActivity activity;

    PnrStatusListFunction(PnrStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public a.a.j<Passenger> a(PnrData pnrData) throws Exception {
        // Ignores the incoming pnrData and emits the activity's own passenger list.
        return f_2.a(activity.pnrData.getPassengers());
    }
}
