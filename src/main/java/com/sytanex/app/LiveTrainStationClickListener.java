/*
 * Handles a pick from the train suggestion list by showing the chosen item's name in
 * fromStationInput and storing its code, which holds a train number, as trainNumber.
 */
package com.sytanex.app;

import android.view.View;
import android.widget.AdapterView;

import com.sytanex.app.models.Station;

class LiveTrainStationClickListener implements AdapterView.OnItemClickListener {
    final LiveTrainActivity activity;

    LiveTrainStationClickListener(LiveTrainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Items are the Station objects built by TrainListCallback, holding a train name and
        // number; any other type fails this cast.
        Station train = (Station) parent.getItemAtPosition(position);
        activity.binding.fromStationInput.setText(train.getName());
        activity.trainNumber = train.getCode();

    }
}
