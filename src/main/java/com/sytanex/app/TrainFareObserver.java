package com.sytanex.app;

import com.sytanex.app.models.AvailableTrain;

class TrainFareObserver extends io.reactivex.observers.DisposableObserver<AvailableTrain>
{
    final AvailableTrainsWithFareActivity activity;

    TrainFareObserver(AvailableTrainsWithFareActivity activity) {
        this.activity = activity;
    }

    /**
     * Lookup uses AvailableTrain equality. A train not found in trainList is ignored; otherwise it
     * replaces the entry and its index goes to trainAdapter.notifyItemChanged.
     */
    public void onTrainUpdated(AvailableTrain trainFare)
    {
        final int trainIndex = activity.trainList.indexOf(trainFare);
        if (trainIndex == -1) {
            return;
        }
        activity.trainList.set(trainIndex, trainFare);
        activity.trainAdapter.notifyItemChanged(trainIndex);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(AvailableTrain t) {
        onTrainUpdated(t);
    }
}
