package com.sytanex.app;

import com.sytanex.app.models.SeatStatus;

class SeatStatusObserver extends a.a.g.a_2<SeatStatus>
{
    final SeatAvailabilityActivity activity;

    SeatStatusObserver(SeatAvailabilityActivity paramSeatAvailabilityActivity)
    {
        activity = paramSeatAvailabilityActivity;
    }

    /**
     * Writes an updated status back into the list held by journeyDetails and passes its index to
     * seatAdapter.c. Statuses that no equal entry matches are dropped.
     */
    public void onSeatStatusUpdated(SeatStatus status)
    {
        final int seatIndex = activity.journeyDetails.getSeatStatuses().indexOf(status);
        if (seatIndex == -1) {

            return;
        }
        activity.journeyDetails.getSeatStatuses().set(seatIndex, status);
        activity.seatAdapter.c(seatIndex);
    }

    @Override
    public void a(Throwable paramThrowable)
    {

    }

    @Override
    public void j_()
    {

    }

    @Override
    public void a_(SeatStatus t) {
        onSeatStatusUpdated(t);
    }
}
