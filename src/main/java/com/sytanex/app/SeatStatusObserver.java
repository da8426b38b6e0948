package com.sytanex.app;

import com.sytanex.app.models.SeatStatus;

class SeatStatusObserver extends io.reactivex.observers.DisposableObserver<SeatStatus>
{
    final SeatAvailabilityActivity activity;

    SeatStatusObserver(SeatAvailabilityActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Writes an updated status back into the list held by journeyDetails and passes its index to
     * seatAdapter.notifyItemChanged. Statuses that no equal entry matches are dropped.
     */
    public void onSeatStatusUpdated(SeatStatus status)
    {
        final int seatIndex = activity.journeyDetails.getSeatStatuses().indexOf(status);
        if (seatIndex == -1) {

            return;
        }
        activity.journeyDetails.getSeatStatuses().set(seatIndex, status);
        activity.seatAdapter.notifyItemChanged(seatIndex);
    }

    @Override
    public void onError(Throwable e)
    {

    }

    @Override
    public void onComplete()
    {

    }

    @Override
    public void onNext(SeatStatus t) {
        onSeatStatusUpdated(t);
    }
}
