/*
 * Forwards each click on its view to the given FindTrainActivity's swapStations() and keeps no
 * other state.
 */
package com.sytanex.app;

import android.view.View;

class FindTrainSearchClickListener implements View.OnClickListener{
    final FindTrainActivity activity;

    FindTrainSearchClickListener(FindTrainActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
        activity.swapStations();
    }
}
