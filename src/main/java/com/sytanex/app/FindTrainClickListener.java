package com.sytanex.app;

import android.view.View;

class FindTrainClickListener implements View.OnClickListener
{
    final FindTrainActivity activity;

    FindTrainClickListener(FindTrainActivity paramFindTrainActivity)
    {
        activity = paramFindTrainActivity;
    }

    @Override
    public void onClick(View paramView)
    {
        // Delegates to swapStations; the clicked view is not used.
        activity.swapStations();
    }
}
