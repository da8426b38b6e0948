package com.sytanex.app;

class FareTextObserver implements a.a.k
{
    final SeatAvailabilityActivity activity;

    FareTextObserver(SeatAvailabilityActivity paramSeatAvailabilityActivity)
    {
        activity = paramSeatAvailabilityActivity;
    }

    @Override
    public void a(a.a.b.b_2 disposable)
    {
    }

    /**
     * A fare of the text "null", in any letter case, shows "NA". Any other value is shown prefixed
     * with "Rs. ".
     */
    public void onFareLoaded(String fare)
    {
        if (!fare.equalsIgnoreCase("null"))
        {
            activity.binding.fareText.setText("Rs. " + fare);
            return;
        }
        activity.binding.fareText.setText("NA");
    }

    @Override
    public void a(Throwable paramThrowable)
    {
        // An error also shows "NA" rather than leaving the previous text.
        activity.binding.fareText.setText("NA");
    }

    @Override
    public void a_(Object paramObject)
    {
        onFareLoaded((String) paramObject);
    }

    @Override
    public void j_()
    {
    }
}
