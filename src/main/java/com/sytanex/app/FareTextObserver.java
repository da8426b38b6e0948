/*
 * Shows one fare string in the fare text view, as "Rs. " plus the fare, or as NA when the fare is
 * the text null or the stream fails.
 */
package com.sytanex.app;

class FareTextObserver implements io.reactivex.Observer<String>
{
    final SeatAvailabilityActivity activity;

    FareTextObserver(SeatAvailabilityActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable disposable)
    {
    }

    public void onFareLoaded(String fare)
    {
        // The check ignores case, so NULL also gives NA, while 450 gives "Rs. 450".
        if (!fare.equalsIgnoreCase("null"))
        {
            activity.binding.fareText.setText("Rs. " + fare);
            return;
        }
        activity.binding.fareText.setText("NA");
    }

    @Override
    public void onError(Throwable e)
    {
        activity.binding.fareText.setText("NA");
    }

    @Override
    public void onNext(String fare)
    {
        onFareLoaded(fare);
    }

    @Override
    public void onComplete()
    {
    }
}
