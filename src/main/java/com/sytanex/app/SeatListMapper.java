package com.sytanex.app;

import a.a.f_2;

import com.sytanex.app.models.JourneyDetails;
import com.sytanex.app.models.SeatStatus;

class SeatListMapper implements a.a.d.e<JourneyDetails, a.a.j<SeatStatus>>
{
    final SeatAvailabilityActivity activity;

    SeatListMapper(SeatAvailabilityActivity paramSeatAvailabilityActivity)
    {
        activity = paramSeatAvailabilityActivity;
    }

    /**
     * The argument is ignored. Statuses come from activity.journeyDetails, which must already hold
     * the list.
     */
    @Override
    public a.a.j<SeatStatus> a(JourneyDetails paramJourneyDetails)
            throws Exception
    {
        return f_2.a(activity.journeyDetails.getSeatStatuses());
    }

}
