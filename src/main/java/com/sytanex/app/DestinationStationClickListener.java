/*
 * Handles a pick from a station suggestion list by writing the chosen Station's name into the
 * activity's fromStationInput and its code into fromStationCode.
 */
package com.sytanex.app;

import android.view.View;
import android.widget.AdapterView;

import com.sytanex.app.models.Station;

class DestinationStationClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    DestinationStationClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter items must be Station objects; any other type fails this cast.
        Station station = (Station) parent.getItemAtPosition(position);
        activity.binding.fromStationInput.setText(station.getName());
        activity.fromStationCode = station.getCode();
    }
}
