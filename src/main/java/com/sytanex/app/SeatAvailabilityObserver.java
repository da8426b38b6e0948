/*
 * Shows a loaded JourneyDetails on the availability screen: it stores the details on the activity,
 * binds them to the layout and fills the seat list from their statuses. An exception in that step
 * shows a toast and goes no further. A stream error shows a toast, fills the class spinner from
 * getClassNames and clears the activity's subscriptions.
 */
package com.sytanex.app;

import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.sytanex.app.models.JourneyDetails;

import java.util.ArrayList;

class SeatAvailabilityObserver extends io.reactivex.observers.DisposableObserver<JourneyDetails>
{
    final SeatAvailabilityActivity activity;

    SeatAvailabilityObserver(SeatAvailabilityActivity activity)
    {
        this.activity = activity;
    }

    public void onSeatAvailabilityLoaded(JourneyDetails details)
    {
        SeatAvailabilityActivity.hideProgress();
        // fares is reset for each item, after the mapper has already passed the old list to
        // journeyDetails, so the details keep their own reference to it.
        activity.fares = new ArrayList();
        try
        {
            activity.journeyDetails = details;
            activity.binding.setVariable(4, activity.journeyDetails);
            activity.bindJourneyDetails();
            activity.setupSeatList(activity.journeyDetails.getSeatStatuses());
            return;
        }
        catch (Exception exception)
        {
            SeatAvailabilityActivity.hideProgress();
            Toast.makeText(activity, "Try Again Later", Toast.LENGTH_SHORT).show();
            exception.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e)
    {
        SeatAvailabilityActivity.hideProgress();
        e.printStackTrace();
        Toast.makeText(activity, "Try Again Later", Toast.LENGTH_SHORT).show();
        ArrayAdapter adapter = new ArrayAdapter(activity, R.layout.spinner_row, activity.getClassNames());
        activity.binding.classSpinner.setAdapter(adapter);
        activity.subscriptions.clear();
    }


    @Override
    public void onComplete()
    {
        Log.e("TAG", "Complete");
    }

    @Override
    public void onNext(JourneyDetails t) {
        onSeatAvailabilityLoaded(t);
    }
}
