/*
 * Forwards any click on the view it is attached to to MainActivity.swapStations.
 */
package com.sytanex.app;

import android.view.View;

class MainClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.swapStations();
    }
}
