/*
 * A click handler that only calls swapStations on the activity; the clicked view is ignored.
 */
package com.sytanex.app;

import android.view.View;

class FindTrainClickListener implements View.OnClickListener
{
    final FindTrainActivity activity;

    FindTrainClickListener(FindTrainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.swapStations();
    }
}
