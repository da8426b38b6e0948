package com.sytanex.app;

import com.sytanex.app.models.AvailableTrain;

class TrainFareObserver extends a.a.g.a_2<AvailableTrain>
{
    final AvailableTrainsWithFareActivity activity;

    TrainFareObserver(AvailableTrainsWithFareActivity activity) {
        this.activity = activity;
    }

    /**
     * Lookup uses AvailableTrain equality. A train not found in trainList is ignored; otherwise it
     * replaces the entry and its index goes to trainAdapter.c.
     */
    public void onTrainUpdated(AvailableTrain trainFare)
    {
        final int trainIndex = activity.trainList.indexOf(trainFare);
        if (trainIndex == -1) {
            return;
        }
        activity.trainList.set(trainIndex, trainFare);
        activity.trainAdapter.c(trainIndex);
    }

    @Override
    public void a(Throwable paramThrowable) {

    }

    @Override
    public void j_() {

    }

    @Override
    public void a_(AvailableTrain t) {
        onTrainUpdated(t);
    }
}
