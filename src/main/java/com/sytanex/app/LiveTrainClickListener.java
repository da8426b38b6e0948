/*
 * Each click on the attached view calls fetchLiveTrack() on the LiveTrainActivity passed to the
 * constructor.
 */
package com.sytanex.app;

import android.view.View;

class LiveTrainClickListener implements View.OnClickListener{
    final LiveTrainActivity activity;
    LiveTrainClickListener(LiveTrainActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
        activity.fetchLiveTrack();
    }
}
